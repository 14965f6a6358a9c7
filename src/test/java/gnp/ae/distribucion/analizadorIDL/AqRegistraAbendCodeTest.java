/*
 * Runs AqRegistraAbendCode against a local gateway (PasarelaCics) that appends every record it
 * receives to a temporary log. Each test then checks the log line and the console notice. The
 * gateway port is read from the code table entry for the current environment followed by CICSGW,
 * so the test listens wherever that entry points. Before each test the log is emptied and
 * System.out is redirected into a buffer. The saved notice is awaited by polling, because
 * tratarAbendCode may return before it appears.
 */
package gnp.ae.distribucion.analizadorIDL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cics.PasarelaCics;
import gnp.ae.distribucion.AqCabeceraArquitectura;
import gnp.ae.presentacion.ventanaMarco.AqSistema;
import gnp.tablas.TCodigoKMCTCDS;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Grabacion de abends contra el sustituto de la pasarela CICS */
public class AqRegistraAbendCodeTest {
	private static final String GRABADO = "Se ha grabado el Abend correctamente.";
	private static PasarelaCics pasarela;
	private static File log;
	private PrintStream salidaOriginal;
	private ByteArrayOutputStream salida;

	@BeforeClass
	public static void arrancarPasarela() throws Exception {
		String direccion = new TCodigoKMCTCDS().getDescripcion(AqSistema.getCdEntorno() + "CICSGW");
		log = File.createTempFile("cics-abends", ".log");
		log.deleteOnExit();
		// Only the text after the last colon is parsed as the port. For example, an entry
		// host:9999 gives port 9999.
		pasarela = new PasarelaCics(Integer.parseInt(direccion.substring(direccion.lastIndexOf(':') + 1)), log);
	}

	@AfterClass
	public static void detenerPasarela() {
		pasarela.detener();
	}

	@Before
	public void capturarSalida() throws Exception {
		// Opening and closing a FileOutputStream truncates the log to zero bytes, so each test
		// reads only its own records.
		new FileOutputStream(log).close();
		salidaOriginal = System.out;
		salida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(salida, true));
	}

	@After
	public void restaurarSalida() {
		System.setOut(salidaOriginal);
	}

	/** Espera (como mucho 10 s) a que la consola contenga el texto */
	private boolean esperarSalida(String texto) throws InterruptedException {
		long limite = System.currentTimeMillis() + 10000;
		// Checks every 50 ms until the deadline. The final contains call reports whether the text
		// arrived in time.
		while (!salida.toString().contains(texto) && System.currentTimeMillis() < limite) {
			Thread.sleep(50);
		}
		return salida.toString().contains(texto);
	}

	private String leerLog() throws Exception {
		return new String(Files.readAllBytes(log.toPath()), "UTF-8");
	}

	@Test
	public void grabaElAbendYLoInforma() throws Exception {
		new AqRegistraAbendCode().tratarAbendCode(-7, "ASRA", "AE01");
		assertTrue(salida.toString(), esperarSalida(GRABADO));
		String linea = leerLog();
		assertTrue(linea, linea.contains("transacc=AE01 cicserr=-7 abenderr=ASRA"));
		assertTrue(linea, linea.contains("usuario=" + AqSistema.getCdUsuario() + " "));
	}

	@Test
	public void noEnviaNadaSiNoEsUnAbendQueGrabar() throws Exception {
		AqRegistraAbendCode registro = new AqRegistraAbendCode();
		// Each call changes one input from the saved case: code -8 instead of -7, a blank abend
		// text, or transaction AE33. None of them may produce a log line or an Abend notice.
		registro.tratarAbendCode(-8, "ASRA", "AE01");
		registro.tratarAbendCode(-7, " ", "AE01");
		registro.tratarAbendCode(-7, "ASRA", "AE33");
		// Waits half a second so that a late send would already have reached the log before it is
		// read.
		Thread.sleep(500);
		assertEquals("", leerLog());
		assertFalse(salida.toString(), salida.toString().contains("Abend"));
	}

	@Test
	public void conexionWebEnviaLaCabeceraDada() throws Exception {
		AqCabeceraArquitectura cabecera = new AqCabeceraArquitectura();
		cabecera.setCdusuari("UWEB01");
		cabecera.setCdaplic("AE");
		AqRegistraAbendCode registro = new AqRegistraAbendCode();
		// With the web connection set, the user and application in the record come from the given
		// header rather than from AqSistema, as the expected log line shows.
		registro.setConexionWeb(true);
		registro.setVacontraSM("SESION01");
		registro.setCabeceraArq(cabecera);
		registro.tratarAbendCode(-7, "AEY9", "AE02");
		assertTrue(salida.toString(), esperarSalida(GRABADO));
		String linea = leerLog();
		assertTrue(linea, linea.contains("usuario=UWEB01 aplicacion=AE transacc=AE02"));
	}
}
