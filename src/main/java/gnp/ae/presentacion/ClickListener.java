package gnp.ae.presentacion;

import java.util.EventListener;

/**
 * Escucha las pulsaciones de un AqButtonIcono.
 */
public interface ClickListener extends EventListener {
	public void handleClick(ClickEvent e);
}
