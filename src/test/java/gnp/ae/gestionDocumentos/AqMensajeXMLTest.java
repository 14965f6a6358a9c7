/*
 * Tests the document-management helpers by parsing their output again with a standard DOM parser.
 * Search and upload messages are built, then read back element by element to check order, escaping
 * and Base64 content. A temporary file is written, read, encoded and deleted. The static helpers
 * leer and texto are shared by every test, and poliza supplies a document whose client number
 * holds XML-special characters.
 */
package gnp.ae.gestionDocumentos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gnp.ae.presentacion.AqVector;

import java.io.ByteArrayInputStream;
import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/** Mensajes XML del Content Manager, Base64 y archivos */
public class AqMensajeXMLTest {

	/** Lee el XML con un parser estandar, sin cargar el DTD */
	static Document leer(String xml) throws Exception {
		DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
		// Turning off external DTD loading keeps parsing from fetching a DTD that a DOCTYPE in the
		// message might name.
		fabrica.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return fabrica.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
	}

	static String texto(Document doc, String elemento, int i) {
		// item returns null past the last match, so asking for a missing element fails with a
		// NullPointerException rather than an assertion.
		return doc.getElementsByTagName(elemento).item(i).getTextContent();
	}

	static AqDocumento poliza() {
		AqDocumento doc = new AqDocumento();
		doc.setCarpetaDocumento("Poliza");
		// The characters <, & and > must survive the round trip, so the writer has to escape them
		// for the parsed text to equal this value.
		doc.setNumCliente("C<&>1");
		doc.setDocumentoID("P001");
		doc.setVersion("00001");
		doc.setConsecutivo("001");
		doc.setTipoDocumento("CON");
		doc.setFechaEntrada(20240105);
		return doc;
	}

	@Test
	public void busquedaConCriteriosEnOrden() throws Exception {
		AqDocumento criterios = poliza();
		criterios.setBusquedaEspecifica(true);
		Document doc = leer(new AqConfiguradorDocumentos().componerXMLBusqueda(criterios));
		assertEquals("consulta", texto(doc, "ACCION", 0));
		assertEquals("Poliza", texto(doc, "ENTIDAD", 0));
		String[] atributos = {"NumCliente", "NumPoliza", "Version", "Consec"};
		String[] valores = {"C<&>1", "P001", "00001", "001"};
		NodeList nodos = doc.getElementsByTagName("ATRIBUTO");
		assertEquals(atributos.length, nodos.getLength());
		for (int i = 0; i < atributos.length; i++) {
			assertEquals(atributos[i], texto(doc, "ATRIBUTO", i));
			assertEquals("=", texto(doc, "OPERADOR", i));
			assertEquals(valores[i], texto(doc, "VALOR", i));
		}
		criterios.setBusquedaEspecifica(false);
		// Without the specific-search flag the same document yields six VALOR elements instead of
		// four.
		assertEquals(6, leer(new AqConfiguradorDocumentos().componerXMLBusqueda(criterios)).getElementsByTagName("VALOR").getLength());
	}

	@Test
	public void altaConDocumentoEnBase64() throws Exception {
		// The ñ encodes as two UTF-8 bytes, so the Base64 round trip must preserve non-ASCII data.
		byte[] datos = "contenido del archivo \u00f1".getBytes("UTF-8");
		AqVector atributos = new AqVector();
		atributos.add("NumCliente");
		AqVector operadores = new AqVector();
		operadores.add("=");
		AqVector valores = new AqVector();
		valores.add("1");

		AqSyncXMLWriter sincrono = AqGeneraMensajeXML.creaStreamXML();
		AqGeneraMensajeXML.EscribeMensajeXML(sincrono, AqGeneraMensajeXML.writeheaderXML(sincrono), "agregar", "SI", "u",
				"Poliza", atributos, operadores, valores, "a.pdf", datos);
		AqGeneraMensajeXML.CloseHeaderXML(sincrono, 0);
		Document doc = leer(sincrono.print());
		assertEquals("a.pdf", texto(doc, "ARCHIVO", 0));
		assertArrayEquals(datos, AqArchivosIO.decodificarDatosBase64(texto(doc, "DOCUMENTO", 0)));

		// Stepping by 2 runs only options 0 and 2: option 2 must produce GZIP-compressed Base64,
		// option 0 plain Base64, and both must decode to the same bytes.
		for (int opcion = 0; opcion <= 2; opcion += 2) {
			AqUTF8XMLWriter escritor = AqGeneraMensajeXMLSH.creaStreamXML();
			AqGeneraMensajeXMLSH.EscribeMensajeXML(escritor, AqGeneraMensajeXMLSH.writeheaderXML(escritor), "agregar", "SI", "u",
					"Poliza", atributos, operadores, valores, "a.pdf", AqBase64.encodeBytes(datos, 0), opcion);
			AqGeneraMensajeXMLSH.CloseHeaderXML(escritor, 0);
			String base64 = texto(leer(escritor.print()), "DOCUMENTO", 0);
			assertArrayEquals(datos, AqArchivosIO.decodificarDatosBase64(base64));
			// Base64 de un GZIP empieza por "H4sI"
			assertEquals(opcion == 2, base64.startsWith("H4sI"));
		}
	}

	@Test
	public void archivos() throws Exception {
		File archivo = File.createTempFile("aqarchivos", ".txt");
		String nombre = archivo.getAbsolutePath();
		// (byte) 200 is -56, which checks that values above 127 survive writing, reading and
		// encoding.
		byte[] datos = {1, 2, 3, (byte) 200};
		assertEquals(1, AqArchivosIO.writeFile(datos, nombre));
		assertArrayEquals(datos, AqArchivosIO.readFile(nombre));
		assertArrayEquals(datos, AqArchivosIO.decodificarDatosBase64(AqArchivosIO.codificarArchivoBase64(nombre)));
		assertTrue(AqArchivosIO.exists(nombre));
		assertEquals(1, AqArchivosIO.delete(nombre));
		assertFalse(AqArchivosIO.exists(nombre));
		// Deleting again must throw, and its message must name the path.
		try {
			AqArchivosIO.delete(nombre);
			fail("borrar un archivo que no existe debe fallar");
		} catch (Exception e) {
			assertTrue(e.getMessage().contains(nombre));
		}
	}
}
