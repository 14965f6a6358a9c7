package gnp.ae.presentacion;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Boton con iconos, tomados por su nombre de la carpeta imagenes de este paquete. Como los
 * paneles que lo usan no tienen layout, toma el tamano de su icono. Avisa de cada pulsacion a
 * sus ClickListener.
 */
public class AqButtonIcono extends JButton implements ActionListener {
	private Vector clickListeners = new Vector();

	public AqButtonIcono() {
		super();
		addActionListener(this);
	}

	public void actionPerformed(ActionEvent e) {
		ClickEvent evento = new ClickEvent(this);
		for (int i = 0; i < clickListeners.size(); i++) {
			((ClickListener) clickListeners.elementAt(i)).handleClick(evento);
		}
	}

	public void addClickListener(ClickListener listener) {
		clickListeners.addElement(listener);
	}

	private ImageIcon getImagen(String nombre) {
		return new ImageIcon(AqButtonIcono.class.getResource("imagenes/" + nombre));
	}

	public void setImagenDeshabilitada(String nombre) {
		setDisabledIcon(getImagen(nombre));
	}

	public void setImagenDeshabilitadaSeleccionada(String nombre) {
		setDisabledSelectedIcon(getImagen(nombre));
	}

	public void setImagenHabilitada(String nombre) {
		ImageIcon imagen = getImagen(nombre);
		setIcon(imagen);
		setSize(imagen.getIconWidth(), imagen.getIconHeight());
	}
}
