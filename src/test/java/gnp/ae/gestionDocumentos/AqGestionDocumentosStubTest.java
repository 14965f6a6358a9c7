/*
 * Runs each document operation of AqGestionDocumentosStub against the local server started by
 * ServidorContentManager. Each test checks the reply code, the number of matches and the fields of
 * the returned documents. Documents come from poliza, which starts from AqMensajeXMLTest.poliza
 * and makes the search specific by id and consecutive number. A file is attached by writing it to
 * a temporary folder and setting the path and name as the file search window leaves them. The
 * server, the folder and the user prueba are shared by the whole class, so each test uses its own
 * document ids. In these assertions reply code 2 marks success.
 */
package gnp.ae.gestionDocumentos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cm.ServidorContentManager;
import gnp.ae.presentacion.ventanaMarco.AqSistema;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Operaciones de documentos de AqGestionDocumentosStub contra el sustituto del Content Manager */
public class AqGestionDocumentosStubTest {
	private static ServidorContentManager servidor;
	private static File carpeta;
	/**
	 * JUnit 4 creates a new instance for each test method, so every test gets a fresh stub object.
	 */
	private AqGestionDocumentosStub stub = new AqGestionDocumentosStub();

	@BeforeClass
	public static void arrancar() throws Exception {
		AqSistema.setCdUsuario("prueba");
		servidor = new ServidorContentManager();
		carpeta = Files.createTempDirectory("aqcm").toFile();
	}

	@AfterClass
	public static void detener() {
		servidor.detener();
	}

	static AqMsjIdaBusquedaDocumentos ida(AqDocumento documento) {
		AqMsjIdaBusquedaDocumentos ida = new AqMsjIdaBusquedaDocumentos();
		ida.setDocumento(documento);
		return ida;
	}

	static AqDocumento poliza(String id, String consecutivo) {
		AqDocumento doc = AqMensajeXMLTest.poliza();
		doc.setDocumentoID(id);
		doc.setConsecutivo(consecutivo);
		doc.setBusquedaEspecifica(true);
		return doc;
	}

	/** Elige el archivo como lo deja la ventana de busqueda de archivos */
	static byte[] elegirArchivo(String nombre) throws Exception {
		byte[] datos = ("contenido de " + nombre).getBytes("UTF-8");
		Files.write(new File(carpeta, nombre).toPath(), datos);
		// The path must end with a separator, as the search window leaves it. The name is set
		// through a window instance.
		AqVentanaBusquedaArchivos.setRuta(carpeta.getAbsolutePath() + File.separator);
		new AqVentanaBusquedaArchivos("AEAcceso.gif").setNombreArchivo(nombre);
		return datos;
	}

	/** Texto de un campo del formulario que se dejo vacio */
	static String campoVacio() {
		// An empty JTextField gives the empty string, which is the value an untouched form field
		// would send.
		return new JTextField().getText();
	}

	private int alta(AqDocumento doc) throws Exception {
		elegirArchivo(doc.getDocumentoID() + ".pdf");
		return stub.altaDocumento(ida(doc)).getCderror();
	}

	private AqMsjVtaBusquedaDocumentos buscar(AqDocumento criterios) {
		AqMsjVtaBusquedaDocumentos vta = stub.buscarDocumentos(ida(criterios));
		// Every search made through this helper must succeed, so callers check only the number of
		// matches or the documents returned.
		assertEquals(2, vta.getCderror());
		return vta;
	}

	@Test
	public void altaYBusquedaPorCarpeta() throws Exception {
		assertEquals(2, alta(poliza("P001", "001")));
		AqDocumento encontrado = buscar(poliza("P001", "001")).getDocumentos()[0];
		// The client number comes back with its < and & characters intact after the round trip.
		assertEquals("C<&>1", encontrado.getNumCliente());
		assertEquals("P001", encontrado.getDocumentoID());
		assertEquals("00001", encontrado.getVersion());
		assertEquals("CON", encontrado.getTipoDocumento());
		assertEquals("2024-01-05", encontrado.getFechaEntrada());
		// A non-specific search by folder and id with an empty client number matches the single
		// stored document.
		AqDocumento noEspecifica = new AqDocumento();
		noEspecifica.setCarpetaDocumento("Poliza");
		noEspecifica.setDocumentoID("P001");
		noEspecifica.setNumCliente(campoVacio());
		assertEquals(1, buscar(noEspecifica).getNuOcurre());
		noEspecifica.setDocumentoID("NADA");
		// An unknown id matches nothing and still gets reply code 2.
		assertEquals(0, buscar(noEspecifica).getNuOcurre());

		AqDocumento dividendo = new AqDocumento();
		dividendo.setCarpetaDocumento("dividendo");
		dividendo.setLineaNegocio("VID");
		dividendo.setContrato("K1");
		dividendo.setNumeroMovimiento("M1");
		dividendo.setTipoReporte("R1");
		// The entry date is given as a number in year, month, day order. Searches return it as
		// text with hyphens.
		dividendo.setFechaEntrada(20240201);
		assertEquals(2, stub.altaDocumentoDividendos(ida(dividendo), new byte[] {1, 2}).getCderror());
		// Clearing the business line still finds the dividend, so this search does not need that
		// field.
		dividendo.setLineaNegocio(null);
		assertEquals(1, buscar(dividendo).getNuOcurre());

		AqDocumento reaseguro = new AqDocumento();
		reaseguro.setCarpetaDocumento("REASEGURO");
		reaseguro.setNumPagoRea("77");
		reaseguro.setCdFiliac("F9");
		reaseguro.setTipoDocumento("LIQ");
		reaseguro.setFechaEntrada(20240301);
		assertEquals(2, stub.altaDocumentoReaseguro(ida(reaseguro), new byte[] {3}).getCderror());
		// A specific reinsurance search without the filiation code still returns the stored code
		// and type.
		reaseguro.setBusquedaEspecifica(true);
		reaseguro.setCdFiliac(null);
		AqDocumento rea = buscar(reaseguro).getDocumentos()[0];
		assertEquals("F9", rea.getCdFiliac());
		assertEquals("LIQ", rea.getTipoDocumento());
		assertEquals("2024-03-01", rea.getFechaEntrada());
	}

	@Test
	public void modificacionReindexacionYBaja() throws Exception {
		assertEquals(2, alta(poliza("P100", "001")));
		assertEquals(2, alta(poliza("P100", "002")));
		AqDocumento criterios = poliza("P100", "001");
		// modificarDocumento changes the document type of the one match, and a later search sees
		// the new type.
		criterios.setNuevoTipoDocumento("END");
		AqMsjVtaBusquedaDocumentos vta = stub.modificarDocumento(ida(criterios));
		assertEquals(2, vta.getCderror());
		assertEquals(1, vta.getNuOcurre());
		assertEquals("END", buscar(poliza("P100", "001")).getDocumentos()[0].getTipoDocumento());

		criterios = poliza("P100", "002");
		// Reindexing moves the second consecutive to another folder under a new id.
		criterios.setNuevaCarpetaDocumento("Siniestro");
		criterios.setNuevoDocumentoID("S100");
		assertEquals(1, stub.reindexarDocumento(ida(criterios)).getNuOcurre());
		AqDocumento enSiniestro = new AqDocumento();
		enSiniestro.setCarpetaDocumento("Siniestro");
		enSiniestro.setDocumentoID("S100");
		assertEquals("S100", buscar(enSiniestro).getDocumentos()[0].getDocumentoID());

		criterios = poliza("P100", "001");
		// An empty new folder leaves the document where it is and only changes its id, which is
		// why the later deletion by P101 criteria finds it.
		criterios.setNuevaCarpetaDocumento(campoVacio());
		criterios.setNuevoDocumentoID("P101");
		assertEquals(1, stub.reindexarDocumento(ida(criterios)).getNuOcurre());

		criterios = poliza("P101", "001");
		// Turning off the consecutive widens the criteria to every consecutive of the id. The
		// search afterwards confirms nothing remains.
		criterios.setConConsecutivo(false);
		vta = stub.bajaDocumento(ida(criterios));
		assertEquals(2, vta.getCderror());
		assertEquals(1, vta.getNuOcurre());
		assertEquals(0, buscar(criterios).getNuOcurre());
	}

	@Test
	public void copia() throws Exception {
		assertEquals(2, alta(poliza("P300", "001")));
		AqDocumento criterios = poliza("P300", "001");
		// The copy takes the new consecutive, so a search without consecutive then finds both
		// documents.
		criterios.setNuevoConsecutivo("002");
		AqMsjVtaBusquedaDocumentos vta = stub.copiaDocumentos(ida(criterios));
		assertEquals(2, vta.getCderror());
		assertEquals(1, vta.getNuOcurre());
		assertEquals("002", vta.getDocumentos()[0].getConsecutivo());
		criterios.setConConsecutivo(false);
		assertEquals(2, buscar(criterios).getNuOcurre());
	}

	/**
	 * Reads the body only on status 200. The second getResponseCode call reuses the response
	 * already received.
	 */
	private static int leerURL(String url, ByteArrayOutputStream contenido) throws Exception {
		HttpURLConnection conexion = (HttpURLConnection) new URL(url).openConnection();
		if (conexion.getResponseCode() == 200) {
			InputStream in = conexion.getInputStream();
			for (int b; (b = in.read()) >= 0;)
				contenido.write(b);
			in.close();
		}
		return conexion.getResponseCode();
	}

	@Test
	public void visualizacionHastaElCierreDeSesion() throws Exception {
		byte[] datos = elegirArchivo("P200.txt");
		AqDocumento doc = poliza("P200", "001");
		assertEquals(2, stub.altaDocumento(ida(doc)).getCderror());
		// CMD_LOG names a file whose last line is the URL opened for viewing. Deleting the file
		// first lets the loop wait for the new one: up to 100 checks 50 ms apart.
		File log = new File(System.getenv("CMD_LOG"));
		log.delete();
		assertEquals(2, stub.visualizarDocumento(ida(doc)).getCderror());
		for (int i = 0; i < 100 && !log.exists(); i++)
			Thread.sleep(50);
		List<String> lineas = Files.readAllLines(log.toPath());
		String url = lineas.get(lineas.size() - 1);
		ByteArrayOutputStream contenido = new ByteArrayOutputStream();
		assertEquals(200, leerURL(url, contenido));
		assertArrayEquals(datos, contenido.toByteArray());

		// join waits for AqCerrarConexion to finish. After the session closes, the same URL
		// answers 404.
		new AqCerrarConexion().join();
		assertEquals(404, leerURL(url, new ByteArrayOutputStream()));
	}

	@Test(timeout = 20000)
	public void lecturaDeRespuestas() throws Exception {
		AqConfiguradorDocumentos conf = new AqConfiguradorDocumentos();
		// Builds the URL from the host and path configured for true.
		String url = "http://" + conf.getServidor(true) + conf.obtenerDirectorioDocumentos(true);
		String respuesta = new AqClienteWS(url).wsClienteWSCM(conf.componerXMLBusqueda(poliza("P600", "001")), url);
		// Equal first and last positions mean the reply holds at most one NUMEROMENSAJE tag.
		assertEquals(respuesta.indexOf("<NUMEROMENSAJE>"), respuesta.lastIndexOf("<NUMEROMENSAJE>"));

		// An empty NUMEROMENSAJE block yields no message, so only the block carrying an ERROR is
		// counted.
		List mensajes = new AqInterpretaMensajeGestionDocumental().interpretaMensajes(
				"<NUMEROMENSAJE></NUMEROMENSAJE><NUMEROMENSAJE><ERROR>207</ERROR></NUMEROMENSAJE>");
		assertEquals(1, mensajes.size());
		assertEquals("207", ((AqMensajeGestionDocumental) mensajes.get(0)).getError().toString());

		// La ultima clave de un registro puede no llevar separador detras
		AqLectorURL lector = new AqLectorURL();
		assertEquals("P9", lector.leerDocumento("NumCliente=C1~Version=00001~TipodeDocto=CON~FechaEntrada=2024-01-05~Consec=001~NumPoliza=P9",
				"NumeroPoliza").getDocumentoID());
		// Key order does not matter: here the entry date is the last key.
		assertEquals("2024-01-05", lector.leerDocumento("NumCliente=C1~NumPoliza=P9~Version=00001~TipodeDocto=CON~Consec=001~FechaEntrada=2024-01-05",
				"NumeroPoliza").getFechaEntrada());
	}

	@Test
	public void errores() throws Exception {
		PrintStream original = System.out;
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(salida, true));
		try {
			AqDocumento sinId = poliza(null, "001");
			// A missing id fails with code 3 and prints its message on the console through the
			// headless message box.
			assertEquals(3, stub.buscarDocumentos(ida(sinId)).getCderror());
			assertTrue(salida.toString().contains("Falta un criterio del documento"));

			AqDocumento sinCriterios = new AqDocumento();
			sinCriterios.setCarpetaDocumento("Poliza");
			// With no document values the reply code is 6040 rather than 3.
			assertEquals(6040, stub.bajaDocumento(ida(sinCriterios)).getCderror());
			assertTrue(salida.toString().contains("CM: No se han enviado los valores del documento."));

			// An empty path and name mean no file was chosen. The alta then fails and stores
			// nothing, as the following search shows.
			AqVentanaBusquedaArchivos.setRuta("");
			new AqVentanaBusquedaArchivos("AEAcceso.gif").setNombreArchivo("");
			AqMsjVtaBusquedaDocumentos vta = stub.altaDocumento(ida(poliza("P400", "001")));
			assertEquals(3, vta.getCderror());
			assertTrue(salida.toString().contains("CM: No se ha enviado el archivo."));
			assertEquals(0, buscar(poliza("P400", "001")).getNuOcurre());

			AqDocumento sinCliente = poliza("P500", "001");
			// The alta also fails with code 3 when the client number is empty.
			sinCliente.setNumCliente(campoVacio());
			assertEquals(3, alta(sinCliente));
		} finally {
			System.setOut(original);
		}
		// getMensajeErrorPeticion turns an error code with no description into the generic text
		// with the code appended.
		AqMensajeGestionDocumental msg = new AqMensajeGestionDocumental();
		msg.appendError("999");
		assertEquals("CM: Error desconocido del Content Manager: 999.", stub.getMensajeErrorPeticion(msg));
	}
}
