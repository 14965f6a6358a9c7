package gnp.ae.gestionDocumentos;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import net.iharder.Base64;

/** Clase que contiene m&eacute;todos para lectura, escritura y borrado de archivos
 */

public class AqArchivosIO {

	/**	Borra el archivo indicado.
	 @param nombre Nombre del archivo a borrar.
	 @return Retorna un entero que indica resultado de la operaci&oacute;n de borrado:
	 1 - En caso de &eacute;xito al borrar el archivo.
	 */
	public static synchronized int delete(String nombre) throws Exception {
		File f = new File(nombre);
		if (f.delete()) {
			f = null;
			return 1;
		} else {
			f = null;
			throw new Exception("No se pudo borrar el archivo " + nombre);
		}
	}

	/** Checa si existe o no el archivo indicado.
	 @param nombre Nombre del archivo
	 @return Regresa un booleano con el resultado de la operaci&oacute;n:<br>
	 false - El archivo no existe.
	 true - El archivo existe.
	 */
	public static synchronized boolean exists(String nombre) {
		File f = new File(nombre);
		boolean ret = f.exists();
		f = null;
		return ret;
	}

	/**	Lee el contenido un archivo.
	 @param nombre Nombre del archivo a leer.
	 @return Regresa el contenido del archivo. En caso de ocurrir alg&uacute;n error, el arreglo regresado
	 puede ser nulo o estar incompleto.
	 */
	public static synchronized byte[] readFile(String nombre) 
		throws FileNotFoundException {
		byte[] stream = null;
		File f = new File(nombre);
		try (FileInputStream fis = new FileInputStream(f)) {
			int len = Integer.parseInt(Long.toString(f.length()));
			stream = new byte[len];
			fis.read(stream);
		} catch (FileNotFoundException fnf) {
			throw fnf;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		f = null;
		return stream;
	}

	/** Obtiene el contenido de un archivo en Base 64.
	 @param nombre Nombre del archivo.
	 @return Regresa una variable String con el contenido del archivo en Base 64.
	 */
	public static String codificarArchivoBase64(String nombre) {
		try {
			return AqBase64.encodeFromFile(nombre);
		} catch (Exception e) {
			return null;
		}
	}

	/** Obtiene el contenido de un archivo en Base 64.
	 @param dato Contenido del archivo.
	 @return Regresa una variable String con el contenido del archivo en Base 64.
	 */
	public static String codificarDatosBase64(byte[] dato) {
		return AqBase64.encodeBytes(dato, Base64.GZIP);
	}
	
	
	/** Obtiene un arreglo de bytes con el contenido original de un String codificado en Base 64.
	 @param datos String en Base 64 a convertir.
	 @return Regresa un arreglo de bytes con el contenido original del String codificado en Base 64.
	 */
	public static byte[] decodificarDatosBase64 (String datos) {
		try {
			return AqBase64.decode(datos);
		} catch (Exception e) {
			return null;
		}
	}

	/** Escribe un arreglo de bytes en un archivo indicado. En caso de que el archivo exista, &eacute;ste lo reescribe.
	 @param buffer Arreglo de bytes a escribir con la informaci&oacute;n que contendr&aacute; el archivo
	 @param fileName Nombre del archivo a escribir con su ruta
	 @return Retorna un entero que indica resultado de la operaci&oacute;n de escritura:<br>
	 0 - En caso de error al escribir el archivo.<br>
	 1 - En caso de &eacute;xito al escribir el archivo.
	 */
	public static synchronized int writeFile(byte[] buffer, String fileName) {
		try (FileOutputStream fos = new FileOutputStream(fileName)) {
			fos.write(buffer);
			return 1;
		} catch (Exception ex) {
			return 0;
		}
	}
	
}
