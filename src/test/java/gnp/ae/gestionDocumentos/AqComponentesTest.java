/*
 * Builds the document management components without a screen and drives them through their
 * children, which buscar finds by name. It checks AqComponenteFileNet's labels, its password
 * confirmation and its combined value. It checks that AqComponenteIndexador passes field states to
 * its observer window. It also checks that AqVentanaBusquedaArchivos takes its path and file name
 * from a file chooser injected by reflection.
 */
package gnp.ae.gestionDocumentos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gnp.ae.cliente.AEVentanaGestionDocumentos;
import gnp.ae.presentacion.AqButtonIcono;
import gnp.ae.presentacion.AqLabel;
import gnp.ae.presentacion.AqTextField;
import gnp.ae.presentacion.AqTextPassword;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFileChooser;

import org.junit.Test;

/** Componentes de la gestion documental, sin pantalla */
public class AqComponentesTest {

	/** Busca un componente por su nombre o, si es un boton, por su texto */
	static Component buscar(Container contenedor, String nombre) {
		// Searches depth first: it returns the first match at this level, or otherwise the first
		// match found inside a child container. It returns null when nothing matches.
		for (Component c : contenedor.getComponents()) {
			// Buttons also match by their text, which is how the Abrir and Cerrar buttons are
			// found.
			if (nombre.equals(c.getName()) || (c instanceof JButton && nombre.equals(((JButton) c).getText())))
				return c;
			if (c instanceof Container && buscar((Container) c, nombre) != null)
				return buscar((Container) c, nombre);
		}
		return null;
	}

	@Test
	public void componenteFileNet() {
		AqComponenteFileNet panel = new AqComponenteFileNet();
		assertEquals("Usuario", ((AqLabel) buscar(panel, "labelUsuarioFileNet")).getText());
		assertEquals("Contraseña", ((AqLabel) buscar(panel, "labelContrasenya")).getText());
		assertEquals("Confirmación", ((AqLabel) buscar(panel, "labelContrasenya1")).getText());
		AqTextField usuario = (AqTextField) buscar(panel, "AqTextField1");
		AqTextPassword contrasenya = (AqTextPassword) buscar(panel, "AqTextFieldContrasenya");
		AqTextPassword confirmacion = (AqTextPassword) buscar(panel, "AqTextFieldContrasenya1");
		AqButtonIcono boton = (AqButtonIcono) buscar(panel, "AqButtonIconoBuscar");
		// A positive width shows that the panel gave the button a size when it was built.
		assertTrue(boton.getWidth() > 0);

		usuario.setValue("pepe");
		contrasenya.setValue("clave");
		confirmacion.setValue("clave");
		// Clicking compares the password with its confirmation. Equal values leave both fields in
		// state 2.
		boton.doClick();
		assertEquals(2, contrasenya.getEstado());
		assertEquals(2, confirmacion.getEstado());
		// The combined value pads the user to 11 characters before the password: four letters plus
		// seven spaces here.
		assertEquals("pepe       clave", panel.getValorObjeto());

		confirmacion.setValue("otra");
		// The mismatch message goes to the console, because AqCajaMensaje prints there when the
		// JVM is headless. Capturing it lets the test check the text.
		PrintStream original = System.out;
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(salida, true));
		try {
			boton.doClick();
			// A mismatch makes the value null and puts both password fields in state 3.
			assertEquals(null, panel.getValorObjeto());
		} finally {
			System.setOut(original);
		}
		assertTrue(salida.toString().contains("La confirmación no coincide con la contraseña."));
		assertEquals(3, contrasenya.getEstado());
		assertEquals(3, confirmacion.getEstado());
		// Once the fields agree again, the value comes back without another click.
		contrasenya.setValue("nueva");
		confirmacion.setValue("nueva");
		assertEquals("pepe       nueva", panel.getValorObjeto());

		// The combined string is split the same way: the first 11 characters, trimmed, become the
		// user and the rest becomes the password.
		panel.setValorObjeto("juan       secreto");
		assertEquals("juan", usuario.getValueText());
		assertEquals("secreto", new String(confirmacion.getPassword()));
		// AqTextField's document cuts typing at the maximum length. Here 15 characters are typed
		// and 11 are kept.
		usuario.setValue("123456789012345");
		assertEquals("12345678901", usuario.getValueText());
	}

	@Test
	public void indexadorNotificaAlObservador() {
		AqComponenteIndexador indexador = new AqComponenteIndexador();
		AqTextField campo = new AqTextField();
		campo.setName("campo");
		campo.setRequerido(true);
		indexador.add(campo);
		AEVentanaGestionDocumentos ventana = new AEVentanaGestionDocumentos();
		// The window becomes the observer, so the field's changes reach it as states 2 and 3.
		indexador.setObservador(ventana);
		campo.setValue("dato");
		assertEquals(2, ventana.getEstado());
		// The field is required, so emptying it gives state 3.
		campo.setValue("");
		assertEquals(3, ventana.getEstado());
	}

	/** Selector que, en vez de mostrarse, devuelve la eleccion dada */
	static void prepararSelector(final File archivo, final int resultado) throws Exception {
		// showOpenDialog is overridden to select the given file and return the given result
		// without opening a dialog.
		JFileChooser selector = new JFileChooser() {
			public int showOpenDialog(Component padre) {
				setSelectedFile(archivo);
				return resultado;
			}
		};
		// The chooser is kept in a static field of AqVentanaBusquedaArchivos, so setting it before
		// construction makes the next window use it.
		Field campo = AqVentanaBusquedaArchivos.class.getDeclaredField("ivjJFileChooser1");
		campo.setAccessible(true);
		campo.set(null, selector);
	}

	@Test
	public void ventanaBusquedaArchivos() throws Exception {
		File carpeta = Files.createTempDirectory("aqbusqueda").toFile();
		Files.write(new File(carpeta, "scan.pdf").toPath(), new byte[] {1});
		String ruta = carpeta.getAbsolutePath() + File.separator;

		// Un nombre escrito sin extension se completa con la del archivo que existe
		prepararSelector(new File(carpeta, "scan"), JFileChooser.APPROVE_OPTION);
		// The window runs the chooser in its constructor. Approval stores the folder with a
		// trailing separator and the completed file name.
		AqVentanaBusquedaArchivos ventana = new AqVentanaBusquedaArchivos();
		assertEquals(ruta, AqVentanaBusquedaArchivos.getRuta());
		assertEquals("scan.pdf", AqVentanaBusquedaArchivos.getNombreArchivo());
		assertEquals(ruta, ventana.getConfigFileChooser());
		assertEquals("Alta de documento", ventana.getTitle());
		assertTrue(ventana.isVisible());
		assertTrue(buscar(ventana, "Abrir") != null && buscar(ventana, "Cerrar") != null);

		// A cancelled choice leaves the path and the name empty and closes the window.
		prepararSelector(new File(carpeta, "scan.pdf"), JFileChooser.CANCEL_OPTION);
		ventana = new AqVentanaBusquedaArchivos();
		assertEquals("", AqVentanaBusquedaArchivos.getRuta());
		assertEquals("", AqVentanaBusquedaArchivos.getNombreArchivo());
		assertTrue(ventana.isClosed());
	}
}
