package gnp.ae.gestionDocumentos;

import gnp.ae.aplicacion.AqCtesError;
import gnp.ae.aplicacion.AqObjMensaje;
import gnp.ae.componentes.AqInterfazValorObjeto;
import gnp.ae.presentacion.AqButtonIcono;
import gnp.ae.presentacion.AqLabel;
import gnp.ae.presentacion.AqTextField;
import gnp.ae.presentacion.AqTextPassword;
import gnp.ae.presentacion.ClickEvent;
import gnp.ae.presentacion.ClickListener;
import gnp.ae.presentacion.ValueChangedListener;
import gnp.ae.presentacion.messagebox.AqCajaMensaje;
import gnp.ae.presentacion.ventanaMarco.AqSistema;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/** Componente general para capturar el usuario y la contraseña de FileNet
*/

public class AqComponenteFileNet extends JPanel implements
    AqInterfazValorObjeto, ClickListener {
	private AqButtonIcono ivjAqButtonIconoBuscar = null;
	private AqTextPassword ivjAqTextFieldContrasenya = null;
	private AqLabel ivjlabelContrasenya = null;
	private AqLabel ivjlabelUsuarioFileNet = null;
	private AqTextPassword ivjAqTextFieldContrasenya1 = null;
	private AqLabel ivjlabelContrasenya1 = null;
	private AqTextField ivjAqTextField1 = null;
	
	private String contrasenyaEncriptada = null;

	/**
	 * se construye el panel en este constructor
	 */
	public AqComponenteFileNet() {
		super();
		initialize();
	}

	/**
	 * 
	 * @param layout java.awt.LayoutManager
	 */
	public AqComponenteFileNet(LayoutManager layout) {
		super(layout);
	}

	/**
	 * 
	 * @param layout java.awt.LayoutManager
	 * @param isDoubleBuffered boolean
	 */
	public AqComponenteFileNet(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	/**
	 * 
	 * @param isDoubleBuffered boolean
	 */
	public AqComponenteFileNet(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	/** Sin implementacion: no se registran listeners de value changed
	 @param listener ValueChangedListener -> Objeto listener
	*/
	public void addValueChangedListener(ValueChangedListener listener) {
	}

	/** Método que verifica que las dos ocurrencias de la contraseña coincidan
	 @return boolean -> Regresa un boolean indicando si las contraseñas coinciden o no.
	 */
	public boolean contrasenyaOK() 
	{
		int codigoError = 0;

		String contrasenya = getAqTextFieldContrasenya().getText().trim();
		String confirmacion = getAqTextFieldContrasenya1().getText().trim();
		getAqTextField1().getValueText().trim();

		if (contrasenya.compareTo(confirmacion) != 0) {
			// No coincide la contraseña
			codigoError = AqCtesError.CONFIRM_CONTRA_NUEVA_INCORRECTA;
		}

		// la contraseña se guarda tal cual, sin cifrar
		contrasenyaEncriptada = contrasenya;
		
		if (codigoError != 0) {
			AqObjMensaje objMensaje = new AqObjMensaje(codigoError,
					"AE");
			new AqCajaMensaje(AqSistema.getVentanaMarco()).mostrar(objMensaje,
					(short) 17);
			return false;
		}
		return true;
	}

	/** Método que obtiene el componente de tipo AqButtonIcono.
	 @return AqButtonIcono.
	 */
	private AqButtonIcono getAqButtonIconoBuscar() {
		if (ivjAqButtonIconoBuscar == null) {
			try {
				ivjAqButtonIconoBuscar = new AqButtonIcono();
				ivjAqButtonIconoBuscar.setName("AqButtonIconoBuscar");
				ivjAqButtonIconoBuscar
						.setImagenDeshabilitadaSeleccionada("AEAcceso_des.gif");
				ivjAqButtonIconoBuscar.setText("");
				ivjAqButtonIconoBuscar.setImagenHabilitada("AEAcceso.gif");
				ivjAqButtonIconoBuscar.setLocation(263, 20);
				ivjAqButtonIconoBuscar
						.setImagenDeshabilitada("AEAcceso_des.gif");
			} catch (java.lang.Throwable ivjExc) {

				handleException(ivjExc);
			}
		}
		return ivjAqButtonIconoBuscar;
	}

	/** Método que obtiene el componente de tipo AqTextField.
	 @return AqTextField.
	 */
	private AqTextField getAqTextField1() {
		if (ivjAqTextField1 == null) {
			try {
				ivjAqTextField1 = new AqTextField();
				ivjAqTextField1.setName("AqTextField1");
				ivjAqTextField1.setRequerido(true);
				ivjAqTextField1.setBounds(-1, 18, 91, 25);
				ivjAqTextField1.setMaximumLength(11);
			} catch (java.lang.Throwable ivjExc) {

				handleException(ivjExc);
			}
		}
		return ivjAqTextField1;
	}
	
	/** Método que obtiene el componente de tipo AqTextPassword.
	 @return AqTextPassword.
	 */
	private AqTextPassword getAqTextFieldContrasenya() {
		if (ivjAqTextFieldContrasenya == null) {
			try {
				ivjAqTextFieldContrasenya = new AqTextPassword();
				ivjAqTextFieldContrasenya.setName("AqTextFieldContrasenya");
				ivjAqTextFieldContrasenya.setRequerido(true);
				ivjAqTextFieldContrasenya.setProtegido(false);
				ivjAqTextFieldContrasenya.setBounds(94, 18, 81, 25);
				ivjAqTextFieldContrasenya.setValidable(true);
				ivjAqTextFieldContrasenya.setEchoCharString("*");
			} 
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAqTextFieldContrasenya;
	}

	/** Método que obtiene el componente de tipo AqTextPassword.
	 @return AqTextPassword.
	 */
	private AqTextPassword getAqTextFieldContrasenya1() {
		if (ivjAqTextFieldContrasenya1 == null) {
			try {
				ivjAqTextFieldContrasenya1 = new AqTextPassword();
				ivjAqTextFieldContrasenya1.setName("AqTextFieldContrasenya1");
				ivjAqTextFieldContrasenya1.setRequerido(true);
				ivjAqTextFieldContrasenya1.setProtegido(false);
				ivjAqTextFieldContrasenya1.setBounds(178, 18, 81, 25);
				ivjAqTextFieldContrasenya1.setValidable(true);
				ivjAqTextFieldContrasenya1.setEchoCharString("*");
			} 
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAqTextFieldContrasenya1;
	}
	
	/** Sin implementacion */
	private static void getBuilderData() {
	}

	/**
	 * Return the labelContrasenya property value.
	 * @return gnp.ae.presentacion.AqLabel
	 */
	private AqLabel getlabelContrasenya() {
		if (ivjlabelContrasenya == null) {
			try {
				ivjlabelContrasenya = new AqLabel();
				ivjlabelContrasenya.setName("labelContrasenya");
				ivjlabelContrasenya.setText("~Contrase\u00f1a~");
				ivjlabelContrasenya.setBounds(94, 2, 75, 21);
			} catch (java.lang.Throwable ivjExc) {

				handleException(ivjExc);
			}
		}
		return ivjlabelContrasenya;
	}

	/**
	 * Return the labelContrasenya1 property value.
	 * @return gnp.ae.presentacion.AqLabel
	 */
	private AqLabel getlabelContrasenya1() {
		if (ivjlabelContrasenya1 == null) {
			try {
				ivjlabelContrasenya1 = new AqLabel();
				ivjlabelContrasenya1.setName("labelContrasenya1");
				ivjlabelContrasenya1.setText("~Confirmaci\u00f3n~");
				ivjlabelContrasenya1.setBounds(178, 2, 79, 21);
			} catch (java.lang.Throwable ivjExc) {

				handleException(ivjExc);
			}
		}
		return ivjlabelContrasenya1;
	}

    /** Método que obtiene el componente de tipo AqLabel.
     @return AqLabel.
     */	
	private AqLabel getlabelUsuarioFileNet() {
		if (ivjlabelUsuarioFileNet == null) {
			try {
				ivjlabelUsuarioFileNet = new AqLabel();
				ivjlabelUsuarioFileNet.setName("labelUsuarioFileNet");
				ivjlabelUsuarioFileNet.setText("~Usuario~");
				ivjlabelUsuarioFileNet.setBounds(5, 2, 56, 21);
			} catch (java.lang.Throwable ivjExc) {

				handleException(ivjExc);
			}
		}
		return ivjlabelUsuarioFileNet;
	}

	/** Método que obtiene el usuario de FileNet y la contraseña
	 @return valor El valor del usuario y la contraseña, o null si las contraseñas no coinciden
	 */
	public String getValorObjeto() {
		String valor;
		String auxiliar = "           ";
		
		try {
			
			if (!contrasenyaOK())
			{
				return null;
			}
			
			// usuario rellenado con espacios hasta 11 caracteres, seguido de la contraseña
			String usuario = getAqTextField1().getValueText().trim();
			valor = usuario + auxiliar.substring(0, 11 - usuario.length())
					+ contrasenyaEncriptada;
			
			return valor;
			
		} catch (Exception e) {
			System.out.println("Error en getValorObjeto(): " + e);
			return null;
		}
	}

	/** Manejador del evento ClickListener 
	 @param e  ClickEvent -> Objeto ClickEvent
	 */
	public void handleClick(ClickEvent e) {
		if (contrasenyaOK()) {
			getAqTextFieldContrasenya().setEstado(2);
			getAqTextFieldContrasenya1().setEstado(2);
		} else {
			getAqTextFieldContrasenya().setEstado(3);
			getAqTextFieldContrasenya1().setEstado(3);
		}
	}

	/**
	 * Las excepciones se ignoran.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	
	/**
	 * M&eacute;todo por default que inicializa este objeto de clase.
	 */
	private void initialize() {

		try {
			setName("AqComponenteFileNet");
			setBounds(new java.awt.Rectangle(0, 0, 287, 47));
			setLayout(null);
			setSize(287, 47);
			setMinimumSize(new java.awt.Dimension(287, 47));
			add(getAqButtonIconoBuscar(), getAqButtonIconoBuscar().getName());
			add(getAqTextField1(), getAqTextField1().getName());
			add(getAqTextFieldContrasenya(), getAqTextFieldContrasenya()
					.getName());
			add(getAqTextFieldContrasenya1(), getAqTextFieldContrasenya1()
					.getName());
			add(getlabelContrasenya(), getlabelContrasenya().getName());
			add(getlabelContrasenya1(), getlabelContrasenya1().getName());
			add(getlabelUsuarioFileNet(), getlabelUsuarioFileNet().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		getAqButtonIconoBuscar().addClickListener(this);
	}

	/** Muestra el componente en una ventana de prueba.
	 * @param args java.lang.String[]
	 */
	public static void main(String[] args) {

		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			AqComponenteFileNet aqComponenteFileNet1;
			aqComponenteFileNet1 = new AqComponenteFileNet();
			frame.getContentPane().add("Center", aqComponenteFileNet1);
			frame.setSize(aqComponenteFileNet1.getSize());
			frame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err
					.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/** Sin implementacion.
	 @param estado tipoEstado->Tipo de estado
	 */
	public void notificarEstado(int estado) {
	}

	/** Sin implementacion.
	 @param protegido booleano indicando si es protegido o no
	 */
	public void setProtegido(boolean protegido) {
	}

	/** Sin implementacion.
	 @param requerido booleano indicando si es requerido o no
	 */
	public void setRequerido(boolean requerido) {
	}

	/** Asigna el valor al componente.
	 @param valor String -> Valor a asignar.
	 */
	public void setValorObjeto(String valor) {
		String usuario;
		String contra;
		try {
			if (valor == null || valor.compareTo("") == 0) {
			} else {
				usuario = valor.substring(0, 11).trim();
				contra = valor.substring(11, valor.length());
				getAqTextField1().setValue(usuario);
				getAqTextFieldContrasenya().setValue(contra);
				getAqTextFieldContrasenya1().setValue(contra);
			}
		} catch (Exception e) {
			System.out.println("Error en el setValorObjeto: " + e);
		}
	}
}
