package gnp.ae.cliente;

import gnp.ae.presentacion.ventanaMarco.AqVentana;

/**
 * Ventana de gestion de documentos: guarda el estado que le notifica su indexador.
 */
public class AEVentanaGestionDocumentos extends AqVentana {
	private int estado = 0;

	public int getEstado() {
		return estado;
	}

	public void notificarEstado(int estado) {
		this.estado = estado;
	}
}
