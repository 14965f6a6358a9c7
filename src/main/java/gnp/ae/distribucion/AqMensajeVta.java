package gnp.ae.distribucion;

import java.util.Properties;

/** Mensaje de vuelta del CICS: se rellena con los campos de datos de la respuesta */
public abstract class AqMensajeVta {
	/** Lee sus campos de datos (nombre=valor) de la respuesta; los que falten no cambian */
	public abstract void leerDatos(Properties datos);
}
