package gnp.ae.gestionDocumentos;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * Escritor XML en UTF-8 sobre el stream que recibe. El entero de los metodos es el nivel de
 * sangrado: los metodos NewLine escriben un elemento por linea, sangrado con un tabulador por
 * nivel. El texto de los elementos se escapa; DOCUMENTO va en una seccion CDATA con el contenido
 * en Base64. print() devuelve todo lo escrito, tambien despues de close().
 */
public class AqUTF8XMLWriter extends AqXMLWriter {
	private Writer salida;
	private StringBuffer escrito = new StringBuffer();
	// Una etiqueta de inicio queda abierta para sus atributos hasta que se escribe otra cosa
	private boolean etiquetaAbierta = false;

	public AqUTF8XMLWriter(OutputStream stream) {
		super(stream);
		salida = new OutputStreamWriter(stream, Charset.forName("UTF-8"));
	}

	public void write(char[] cbuf, int off, int len) throws IOException {
		synchronized (lock) {
			salida.write(cbuf, off, len);
			escrito.append(cbuf, off, len);
		}
	}

	public void flush() throws IOException {
		salida.flush();
	}

	public void close() throws IOException {
		salida.close();
	}

	public String print() {
		return escrito.toString();
	}

	private void cerrarEtiqueta() throws IOException {
		if (etiquetaAbierta) {
			etiquetaAbierta = false;
			write(">");
		}
	}

	private void sangrar(int nivel) throws IOException {
		cerrarEtiqueta();
		for (int i = 0; i < nivel; i++)
			write("\t");
	}

	/** Escapa los caracteres reservados del XML; null se escribe vacio */
	private static String escapar(String texto) {
		if (texto == null)
			return "";
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			if (c == '&') sb.append("&amp;");
			else if (c == '<') sb.append("&lt;");
			else if (c == '>') sb.append("&gt;");
			else if (c == '"') sb.append("&quot;");
			else sb.append(c);
		}
		return sb.toString();
	}

	/** Cabecera: <?tipo version="..." encoding="..."?> y el DOCTYPE de la raiz con su DTD */
	public void writeHeader(String tipo, String version, String codificacion, String raiz, String dtd) throws IOException {
		write("<?" + tipo + " version=\"" + version + "\" encoding=\"" + codificacion + "\"?>\n");
		write("<!DOCTYPE " + raiz + " SYSTEM \"" + dtd + "\">\n");
	}

	public void startElement(String element) throws IOException {
		cerrarEtiqueta();
		write("<" + element);
		etiquetaAbierta = true;
	}

	public void startElement(String element, int nivel) throws IOException {
		sangrar(nivel);
		startElement(element);
	}

	public void endElement(String element) throws IOException {
		cerrarEtiqueta();
		write("</" + element + ">");
	}

	public void endElement(String element, int nivel) throws IOException {
		sangrar(nivel);
		endElement(element);
	}

	public void attribute(String name, String value) throws IOException {
		write(" " + name + "=\"" + escapar(value) + "\"");
	}

	public void startAttribute(String name) throws IOException {
		write(" " + name + "=\"");
	}

	public void endAttribute() throws IOException {
		write("\"");
	}

	public void writeElement(String element, String content) throws IOException {
		cerrarEtiqueta();
		write("<" + element + ">" + escapar(content) + "</" + element + ">");
	}

	public void writeElement(String element, String content, int nivel) throws IOException {
		sangrar(nivel);
		writeElement(element, content);
	}

	public void writeElement(String element, byte[] content) throws IOException {
		writeElement(element, AqArchivosIO.codificarDatosBase64(content));
	}

	public void cdataSection(String value) throws IOException {
		cerrarEtiqueta();
		write("<![CDATA[" + value + "]]>");
	}

	public void cdataSection(byte[] value) throws IOException {
		cdataSection(AqArchivosIO.codificarDatosBase64(value));
	}

	public void cdataSection(String value, int nivel) throws IOException {
		sangrar(nivel);
		cdataSection(value);
	}

	public void cdataSection(byte[] value, int nivel) throws IOException {
		sangrar(nivel);
		cdataSection(value);
	}

	public void markup(String value) throws IOException {
		cerrarEtiqueta();
		write(value);
	}

	public void comment(String comment) throws IOException {
		markup("<!--" + comment + "-->");
	}

	public void processingInstruction(String target, String value) throws IOException {
		markup("<?" + target + " " + value + "?>");
	}

	/** Referencia a una entidad general (&nombre;) o de parametro (%nombre;) */
	public void entityReference(boolean general, String name) throws IOException {
		markup((general ? "&" : "%") + name + ";");
	}

	public void characterReference(int value) throws IOException {
		markup("&#" + value + ";");
	}

	public void startReplacementText() throws IOException {
		write("\"");
	}

	public void endReplacementText() throws IOException {
		write("\"");
	}

	public void writeNewLine(String value) throws IOException {
		write(value + "\n");
	}

	public void markupNewLine(String value) throws IOException {
		markup(value + "\n");
	}

	public void processingInstructionNewLine(String target, String value) throws IOException {
		processingInstruction(target, value);
		write("\n");
	}

	public void startElementNewLine(String element) throws IOException {
		startElement(element);
		cerrarEtiqueta();
		write("\n");
	}

	public void startElementNewLine(String element, int nivel) throws IOException {
		sangrar(nivel);
		startElementNewLine(element);
	}

	public void endElementNewLine(String element) throws IOException {
		endElement(element);
		write("\n");
	}

	public void endElementNewLine(String element, int nivel) throws IOException {
		sangrar(nivel);
		endElementNewLine(element);
	}

	public void writeElementNewLine(String element, String content) throws IOException {
		writeElement(element, content);
		write("\n");
	}

	public void writeElementNewLine(String element, byte[] value) throws IOException {
		writeElement(element, value);
		write("\n");
	}

	public void writeElementNewLine(String element, String content, int nivel) throws IOException {
		sangrar(nivel);
		writeElementNewLine(element, content);
	}

	/**
	 * Escribe el elemento con el contenido, ya en Base64, en una seccion CDATA.
	 * @return la longitud del contenido escrito
	 */
	public int writeDocumentNewLine(String element, String content, int nivel) throws IOException {
		sangrar(nivel);
		write("<" + element + ">");
		cdataSection(content);
		write("</" + element + ">\n");
		return content.length();
	}

	/** Los bytes se escriben en Base64 comprimido */
	public int writeDocumentNewLine(String element, byte[] content, int nivel) throws IOException {
		return writeDocumentNewLine(element, AqArchivosIO.codificarDatosBase64(content), nivel);
	}

	/** El contenido en Base64 se vuelve a codificar con la opcion de compresion dada */
	public int writeDocumentNewLine(String element, String content, int nivel, int opcComprimir) throws IOException {
		return writeDocumentNewLine(element, AqArchivosIO.decodificarDatosBase64(content), nivel, opcComprimir);
	}

	public int writeDocumentNewLine(String element, byte[] content, int nivel, int opcComprimir) throws IOException {
		return writeDocumentNewLine(element, AqBase64.encodeBytes(content, opcComprimir), nivel);
	}
}
