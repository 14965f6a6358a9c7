/*
 * Checks how AqObjMensaje turns a message code and an application into text and severity, and how
 * AqObjListaErrores builds several such messages at once. It also checks which document routes and
 * servers the configuration tables hold.
 */
package gnp.ae.aplicacion;

import static org.junit.Assert.assertEquals;

import gnp.ae.gestionDocumentos.AqConfiguradorDocumentos;
import gnp.ae.gestionDocumentos.AqTablaConfDocumentos;

import org.junit.Test;

/** Decodificacion de mensajes y lectura de las tablas de codigos */
public class AqObjMensajeTest {

	@Test
	public void mensajeDeLaTablaDeAE() {
		AqObjMensaje mensaje = new AqObjMensaje(AqCtesError.CONFIRM_CONTRA_NUEVA_INCORRECTA, "AE");
		assertEquals("La confirmación no coincide con la contraseña.", mensaje.getDsMensaje());
		assertEquals(1, mensaje.getSeveridad());
		// The third constructor argument fills the message's placeholder, which is how 999 ends up
		// at the end of the text.
		assertEquals("CM: Error desconocido del Content Manager: 999.",
				new AqObjMensaje(AqCtesError.CM_ERROR_DESCONOCIDO, "AE", "999").getDsMensaje());
	}

	@Test
	public void codigoOAplicacionDesconocidos() {
		// Unknown codes still give a text. Under a known application the code comes with a
		// no-description note. Under an unknown application only the code is given.
		assertEquals("Mensaje: 5 . No existe descripción", new AqObjMensaje(5, "AE").getDsMensaje());
		assertEquals("Mensaje: 6015", new AqObjMensaje(6015, "ZZ").getDsMensaje());
	}

	@Test
	public void listaDeErrores() {
		// The first three arrays are parallel by index: code, application and substitution text. A
		// null substitution is accepted where the message needs none.
		AqObjListaErrores lista = new AqObjListaErrores(new int[] {79, 924, 31337}, new String[] {"AE", "AE", "AE"},
				new String[] {null, "x.exe", null}, new String[3], new String[3]);
		assertEquals("Falta un criterio del documento o no tiene el formato correcto.", lista.getDsMensaje(0));
		assertEquals("CM: El tipo del archivo x.exe no es válido.", lista.getDsMensaje(1));
		assertEquals(79, lista.getCoMensaje(0));
		assertEquals(924, lista.getCoMensaje(1));
		assertEquals(31337, lista.getCoMensaje(2));
		AqObjListaErrores uno = new AqObjListaErrores(924, "AE", "x.exe");
		assertEquals("CM: El tipo del archivo x.exe no es válido.", uno.getDsMensaje(0));
		assertEquals(924, uno.getCoMensaje(0));
	}

	@Test
	public void rutasYServidoresConfigurados() {
		AqTablaConfDocumentos tabla = new AqTablaConfDocumentos();
		// The boolean selects between two routes, and false gives the one ending in Asinc. Both
		// server lookups resolve to the same host and port.
		assertEquals("/ContentManager/servlet/rpcrouter", tabla.getDirectorioDocumentos(true));
		assertEquals("/ContentManager/servlet/rpcrouterAsinc", tabla.getDirectorioDocumentos(false));
		AqConfiguradorDocumentos conf = new AqConfiguradorDocumentos();
		assertEquals("localhost:9080", conf.getServidor(true));
		assertEquals("localhost:9080", conf.getServidor(false));
	}
}
