/*
 * Carries the outbound data for recording an abend: a short error code, the abend text and the
 * transaction. escribirDatos copies them into Properties under the keys cicserr, abenderr and
 * transacc.
 */
package gnp.ae.servidor;

import gnp.ae.distribucion.AqMensajeIda;
import java.util.Properties;

/** Mensaje de ida de la grabacion de un abend (programa Kaelmabn) */
public class Kaeliabn extends AqMensajeIda {
	private short cicserr;
	private String abenderr = "";
	private String transacc = "";

	public void setCicserr(short valor) {
		cicserr = valor;
	}

	public void setAbenderr(String valor) {
		abenderr = valor;
	}

	public void setTransacc(String valor) {
		transacc = valor;
	}

	public void escribirDatos(Properties datos) {
		datos.setProperty("cicserr", String.valueOf(cicserr));
		// Null text fields are written as empty strings, because Properties rejects null values.
		datos.setProperty("abenderr", abenderr == null ? "" : abenderr);
		datos.setProperty("transacc", transacc == null ? "" : transacc);
	}
}
