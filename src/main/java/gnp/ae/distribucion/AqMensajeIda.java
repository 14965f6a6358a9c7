package gnp.ae.distribucion;

import java.util.Properties;

/** Mensaje de ida al CICS: su cabecera de arquitectura y sus campos de datos */
public abstract class AqMensajeIda {
	private final AqCabeceraArquitectura cabeceraArquitectura = new AqCabeceraArquitectura();

	/** Devuelve la cabecera de arquitectura del mensaje (nunca null) */
	public AqCabeceraArquitectura getCabeceraArquitectura() {
		return cabeceraArquitectura;
	}

	/** Escribe los campos de datos del mensaje (nombre=valor) para enviarlos */
	public abstract void escribirDatos(Properties datos);
}
