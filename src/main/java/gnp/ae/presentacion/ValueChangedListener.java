package gnp.ae.presentacion;

import java.util.EventListener;

/**
 * Escucha los cambios de valor de un componente de valor (AqInterfazValorObjeto).
 */
public interface ValueChangedListener extends EventListener {
	public void valueChanged(AqEventoObservador evento);
}
