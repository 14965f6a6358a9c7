package gnp.ae.datos;

/**
 * Un mensaje de una tabla de mensajes: texto, tipo y severidad.
 */
public class AqItemMensaje {
	public String dsMensaje;
	public byte inTipoMensaje;
	public byte inSeveridad;

	public AqItemMensaje(String dsMensaje, byte inTipoMensaje, byte inSeveridad) {
		this.dsMensaje = dsMensaje;
		this.inTipoMensaje = inTipoMensaje;
		this.inSeveridad = inSeveridad;
	}
}
