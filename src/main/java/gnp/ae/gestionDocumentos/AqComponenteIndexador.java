package gnp.ae.gestionDocumentos;

import gnp.ae.cliente.AEVentanaGestionDocumentos;
import gnp.ae.presentacion.AqEventoObservador;
import gnp.ae.presentacion.AqEventoObservadorListener;
import gnp.ae.presentacion.AqObjControlPanel;

/**
 * Swing panel that forwards events from its AqObjControlPanel to the AEVentanaGestionDocumentos
 * window set through setObservador.
 */
public class AqComponenteIndexador extends javax.swing.JPanel implements AqInterfazComponenteIndex, AqEventoObservadorListener
{
	private AEVentanaGestionDocumentos observador;
	private AqDocumento documentoIndexado;
	private AqObjControlPanel objcontrol = null;
	/**
	 * AqComponenteIndexador constructor comment.
	 */
	public AqComponenteIndexador()
	{
		super();
		initialize();
	}
	/**
	 * AqComponenteIndexador constructor comment.
	 * @param layout java.awt.LayoutManager
	 */
	public AqComponenteIndexador(java.awt.LayoutManager layout)
	{
		super(layout);
		initialize();
	}
	/**
	 * AqComponenteIndexador constructor comment.
	 * @param layout java.awt.LayoutManager
	 * @param isDoubleBuffered boolean
	 */
	public AqComponenteIndexador(java.awt.LayoutManager layout, boolean isDoubleBuffered)
	{
		super(layout, isDoubleBuffered);
		initialize();
	}
	/**
	 * AqComponenteIndexador constructor comment.
	 * @param isDoubleBuffered boolean
	 */
	public AqComponenteIndexador(boolean isDoubleBuffered)
	{
		super(isDoubleBuffered);
		initialize();
	}
	/**
	 * @return int resultado de la búsqueda; siempre 2 en esta implementación
	 * @param documento gnp.ae.gestionDocumentos.AqDocumento
	 */
	public int aceptarPulsado(AqDocumento documento)
	{   
		return 2;
	}
	public void cancelarPulsado()
	{
	}
	public void crearObjControl()
	{
		try
		{
			// getComponents() returns the children present at this moment, so components added
			// after setObservador are not in the array.
			this.objcontrol = new AqObjControlPanel(this.getComponents());
		    /* Asigna el observador al objeto de control */
			objcontrol.addEventoObservadorListener(this);
		}
		catch (Exception e)
		{
			// On failure objcontrol keeps its previous value, null on the first call, and no
			// listener is registered.
			System.out.println("Excepcion en el metodo crearObjControl de la clase AqComponenteIndexador: " + e);
		}
	}
	public void errorAlIndexarFileNet()
	{
	}
	private static void getBuilderData()
	{
	}
	/**
	 * @return gnp.ae.gestionDocumentos.AqDocumento
	 */
	public AqDocumento getDocumentoIndexado()
	{
		return documentoIndexado;
	}
	public AEVentanaGestionDocumentos getObservador()
	{
		return observador;
	}
	public void handleEvento(AqEventoObservador evento, String nombre, int estado, int coMensaje)
	{
		// Only estado reaches the window; the other arguments are ignored. Requires
		// setObservador first, because observador starts as null.
		this.getObservador().notificarEstado(estado);
	}
	private void handleException(java.lang.Throwable exception)
	{
	}
	/**
		Initialize the class
	*/
	private void initialize()
	{
		try
		{
			this.setName("AqComponenteIndexador");
			// A null layout means any child added must set its own bounds.
			this.setLayout(null);
			this.setSize(600, 52);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Muestra el componente en una ventana independiente.
	 */
	public static void main(java.lang.String[] args)
	{
		try
		{
			javax.swing.JFrame frame = new javax.swing.JFrame();
			gnp.ae.gestionDocumentos.AqComponenteIndexador aAqComponenteIndexador;
			aAqComponenteIndexador = new gnp.ae.gestionDocumentos.AqComponenteIndexador();
			frame.setContentPane(aAqComponenteIndexador);
			frame.setSize(aAqComponenteIndexador.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing(java.awt.event.WindowEvent e)
				{
					System.exit(0);
				}
			}
			);
			frame.show();
			// Insets are read after show() so the content area stays 600x52; with insets 30/4/4/4,
			// the frame becomes 608x86.
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		}
		catch (Throwable exception)
		{
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * @param newDocumentoIndexado gnp.ae.gestionDocumentos.AqDocumento
	 */
	public void setDocumentoIndexado(AqDocumento newDocumentoIndexado)
	{
		documentoIndexado = newDocumentoIndexado;
	}
	/**
	 * @param modo java.lang.String
	 */
	public void setModoModificacion(java.lang.String modo)
	{
	}
	public void setObservador(AEVentanaGestionDocumentos datos)
	{
		observador = datos;
		// Each call builds a new control object over the current children.
		crearObjControl();
	}
}
