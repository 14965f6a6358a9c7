package gnp.ae.presentacion;

import java.awt.Color;

import javax.swing.JPasswordField;

/**
 * Campo de contrasena del marco. setEstado muestra su validacion: 2 valido, 3 en error (fondo
 * rojo claro); un campo no validable no la muestra.
 */
public class AqTextPassword extends JPasswordField {
	private static final Color COLOR_ERROR = new Color(255, 200, 200);
	private boolean requerido = false;
	private boolean validable = false;
	private int estado = 0;

	public int getEstado() {
		return estado;
	}

	public void setEchoCharString(String caracter) {
		setEchoChar(caracter.charAt(0));
	}

	public void setEstado(int estado) {
		this.estado = estado;
		if (validable)
			setBackground(estado == 3 ? COLOR_ERROR : Color.white);
	}

	public void setProtegido(boolean protegido) {
		setEditable(!protegido);
	}

	public void setRequerido(boolean requerido) {
		this.requerido = requerido;
	}

	public void setValidable(boolean validable) {
		this.validable = validable;
	}

	public void setValue(String valor) {
		setText(valor);
	}
}
