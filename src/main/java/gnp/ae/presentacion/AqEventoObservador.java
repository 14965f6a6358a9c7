package gnp.ae.presentacion;

import java.util.EventObject;

/**
 * Evento del cambio de valor de un componente, con el estado que resulta: 2 valido, 3 erroneo.
 */
public class AqEventoObservador extends EventObject {
	private int estado;

	public AqEventoObservador(Object fuente, int estado) {
		super(fuente);
		this.estado = estado;
	}

	public int getEstado() {
		return estado;
	}
}
