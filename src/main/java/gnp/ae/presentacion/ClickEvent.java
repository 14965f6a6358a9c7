package gnp.ae.presentacion;

import java.util.EventObject;

/**
 * Evento de pulsacion de un boton del marco.
 */
public class ClickEvent extends EventObject {
	public ClickEvent(Object fuente) {
		super(fuente);
	}
}
