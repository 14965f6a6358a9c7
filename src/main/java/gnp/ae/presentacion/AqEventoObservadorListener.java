package gnp.ae.presentacion;

import java.util.EventListener;

/**
 * Observador de los componentes de un panel, avisado por su AqObjControlPanel.
 */
public interface AqEventoObservadorListener extends EventListener {
	public void handleEvento(AqEventoObservador evento, String nombre, int estado, int coMensaje);
}
