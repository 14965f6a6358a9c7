package gnp.ae.servidor;

import gnp.ae.distribucion.AqMensajeVta;
import java.util.Properties;

/** Mensaje de vuelta de la grabacion de un abend: codigo de retorno ("8" = grabado) */
public class Kaelvabn extends AqMensajeVta {
	private String codregre = "";

	public String getCodregre() {
		return codregre;
	}

	public void leerDatos(Properties datos) {
		codregre = datos.getProperty("codregre", codregre);
	}
}
