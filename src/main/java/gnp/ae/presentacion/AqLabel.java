package gnp.ae.presentacion;

import javax.swing.JLabel;

/**
 * Etiqueta del marco: muestra su texto sin las marcas "~" que rodean el texto traducible.
 */
public class AqLabel extends JLabel {
	public void setText(String texto) {
		super.setText(texto == null ? null : texto.replace("~", ""));
	}
}
