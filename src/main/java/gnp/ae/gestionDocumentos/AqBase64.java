package gnp.ae.gestionDocumentos;

import java.io.IOException;

import net.iharder.Base64;

/**
 * Codificacion Base64 de la gestion documental, sobre net.iharder.Base64. La opcion
 * Base64.GZIP de encodeBytes comprime; decode descomprime por si mismo lo comprimido.
 */
public class AqBase64 {

	public static String encodeFromFile(String nombre) throws IOException {
		return Base64.encodeFromFile(nombre);
	}

	/** Devuelve null si la codificacion falla */
	public static String encodeBytes(byte[] datos, int opciones) {
		try {
			return Base64.encodeBytes(datos, opciones);
		} catch (IOException e) {
			System.out.println("Error en encodeBytes de AqBase64: " + e);
			return null;
		}
	}

	public static byte[] decode(String datos) throws IOException {
		return Base64.decode(datos);
	}
}
