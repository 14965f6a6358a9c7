package gnp.ae.datos;

import java.util.Properties;

/**
 * Tabla de mensajes de una aplicacion: cada subclase lee del recurso que lleva su nombre
 * lineas codigo=tipo;severidad;texto. Un "$" del texto recibe un parametro.
 */
public class AqTablaMensajes {
	private Properties mensajes;

	protected AqTablaMensajes() {
		mensajes = AqTablaCodigos.cargar(getClass());
	}

	/** Devuelve el AqItemMensaje del codigo, o null si la tabla no lo tiene */
	public Object getInfo(int coMensaje) {
		String linea = mensajes.getProperty(String.valueOf(coMensaje));
		if (linea == null)
			return null;
		int fin1 = linea.indexOf(';');
		int fin2 = linea.indexOf(';', fin1 + 1);
		return new AqItemMensaje(linea.substring(fin2 + 1), Byte.parseByte(linea.substring(0, fin1).trim()),
				Byte.parseByte(linea.substring(fin1 + 1, fin2).trim()));
	}
}
