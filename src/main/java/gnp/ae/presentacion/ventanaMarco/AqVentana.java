package gnp.ae.presentacion.ventanaMarco;

import java.awt.BorderLayout;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;

/**
 * Ventana interna del marco: su titulo (dsTitulo) en la barra de titulo, un area de trabajo en el
 * centro y la ventana que la abrio. abrir la muestra y cerrar la cierra.
 */
public class AqVentana extends JInternalFrame {
	private String dsTitulo = "";
	private AqVentana ventanaPadre = null;

	public AqVentana() {
		super("", true, true, true, true);
	}

	/** strIcono: nombre del icono de la barra de titulo, en las imagenes del marco */
	public AqVentana(String strIcono) {
		this();
		URL imagen = AqVentana.class.getResource("/gnp/ae/presentacion/imagenes/" + strIcono);
		if (imagen != null)
			setFrameIcon(new ImageIcon(imagen));
	}

	public void abrir() {
		setVisible(true);
	}

	public void cerrar() {
		dispose();
	}

	public String getDsTitulo() {
		return dsTitulo;
	}

	public AqVentana getVentanaPadre() {
		return ventanaPadre;
	}

	public void setAreaTrabajo(JPanel areaTrabajo) {
		getContentPane().add(areaTrabajo, BorderLayout.CENTER);
	}

	public void setDsTitulo(String titulo) {
		dsTitulo = titulo;
		setTitle(titulo);
	}

	public void setVentanaPadre(AqVentana ventana) {
		ventanaPadre = ventana;
	}
}
