/*
 * Wraps another AqXMLWriter and forwards every write, structure and print call unchanged, holding
 * lock for the whole of each forwarded call. A single call such as writeDocumentNewLine emits
 * several fragments on the wrapped writer (indent, start tag, CDATA, end tag). Holding the lock
 * across the call keeps another thread's output from landing between them. Return values pass
 * through untouched.
 */
package gnp.ae.gestionDocumentos;

import java.io.IOException;

/**
 * Escritor XML sincronizado: envuelve otro AqXMLWriter y le pasa cada llamada bajo el cerrojo
 * del escritor envuelto, de modo que varios hilos pueden escribir sobre el mismo mensaje.
 */
public class AqSyncXMLWriter extends AqXMLWriter {
	/**
	 * This is the target of every delegated call, set once in the constructor.
	 */
	private AqXMLWriter escritor;

	/**
	 * The wrapped writer must not be null, or every forwarded call fails with a
	 * NullPointerException.
	 */
	public AqSyncXMLWriter(AqXMLWriter escritor) {
		super(escritor);
		this.escritor = escritor;
	}

	public void write(char[] cbuf, int off, int len) throws IOException {
		// This is raw character output; locking it too keeps a direct write from splitting one of
		// the structured calls below.
		synchronized (lock) {
			escritor.write(cbuf, off, len);
		}
	}

	public void flush() throws IOException {
		synchronized (lock) {
			escritor.flush();
		}
	}

	/**
	 * Under the lock, a concurrent call either finishes its fragment before the close or runs
	 * after it.
	 */
	public void close() throws IOException {
		synchronized (lock) {
			escritor.close();
		}
	}

	/**
	 * The header is two lines in the wrapped writer; the lock keeps them adjacent.
	 */
	public void writeHeader(String tipo, String version, String codificacion, String raiz, String dtd) throws IOException {
		synchronized (lock) {
			escritor.writeHeader(tipo, version, codificacion, raiz, dtd);
		}
	}

	/**
	 * In AqUTF8XMLWriter the start tag stays open for attributes. Each call here is locked only on
	 * its own, so a caller who needs its attributes on this element must hold lock across
	 * startElement and the attribute calls.
	 */
	public void startElement(String element) throws IOException {
		synchronized (lock) {
			escritor.startElement(element);
		}
	}

	public void startElement(String element, int nivel) throws IOException {
		synchronized (lock) {
			escritor.startElement(element, nivel);
		}
	}

	public void endElement(String element) throws IOException {
		synchronized (lock) {
			escritor.endElement(element);
		}
	}

	public void endElement(String element, int nivel) throws IOException {
		synchronized (lock) {
			escritor.endElement(element, nivel);
		}
	}

	public void attribute(String name, String value) throws IOException {
		synchronized (lock) {
			escritor.attribute(name, value);
		}
	}

	/**
	 * Opening and closing an attribute value spans separate calls, so text another thread writes
	 * in between would land inside the quotes unless the caller holds lock across the pair.
	 */
	public void startAttribute(String name) throws IOException {
		synchronized (lock) {
			escritor.startAttribute(name);
		}
	}

	public void endAttribute() throws IOException {
		synchronized (lock) {
			escritor.endAttribute();
		}
	}

	public void writeElement(String element, String content) throws IOException {
		synchronized (lock) {
			escritor.writeElement(element, content);
		}
	}

	public void writeElement(String element, String content, int nivel) throws IOException {
		synchronized (lock) {
			escritor.writeElement(element, content, nivel);
		}
	}

	public void writeElement(String element, byte[] content) throws IOException {
		synchronized (lock) {
			escritor.writeElement(element, content);
		}
	}

	public void cdataSection(String value) throws IOException {
		synchronized (lock) {
			escritor.cdataSection(value);
		}
	}

	public void cdataSection(byte[] value) throws IOException {
		synchronized (lock) {
			escritor.cdataSection(value);
		}
	}

	public void cdataSection(String value, int nivel) throws IOException {
		synchronized (lock) {
			escritor.cdataSection(value, nivel);
		}
	}

	public void cdataSection(byte[] value, int nivel) throws IOException {
		synchronized (lock) {
			escritor.cdataSection(value, nivel);
		}
	}

	public void markup(String value) throws IOException {
		synchronized (lock) {
			escritor.markup(value);
		}
	}

	public void comment(String comment) throws IOException {
		synchronized (lock) {
			escritor.comment(comment);
		}
	}

	public void processingInstruction(String target, String value) throws IOException {
		synchronized (lock) {
			escritor.processingInstruction(target, value);
		}
	}

	public void entityReference(boolean general, String name) throws IOException {
		synchronized (lock) {
			escritor.entityReference(general, name);
		}
	}

	public void characterReference(int value) throws IOException {
		synchronized (lock) {
			escritor.characterReference(value);
		}
	}

	public void startReplacementText() throws IOException {
		synchronized (lock) {
			escritor.startReplacementText();
		}
	}

	public void endReplacementText() throws IOException {
		synchronized (lock) {
			escritor.endReplacementText();
		}
	}

	public void writeNewLine(String value) throws IOException {
		synchronized (lock) {
			escritor.writeNewLine(value);
		}
	}

	public void markupNewLine(String value) throws IOException {
		synchronized (lock) {
			escritor.markupNewLine(value);
		}
	}

	public void processingInstructionNewLine(String target, String value) throws IOException {
		synchronized (lock) {
			escritor.processingInstructionNewLine(target, value);
		}
	}

	/**
	 * Reading under the lock gives text that never ends halfway through a fragment another thread
	 * is still writing.
	 */
	public String print() {
		synchronized (lock) {
			return escritor.print();
		}
	}

	public void startElementNewLine(String element) throws IOException {
		synchronized (lock) {
			escritor.startElementNewLine(element);
		}
	}

	public void startElementNewLine(String element, int nivel) throws IOException {
		synchronized (lock) {
			escritor.startElementNewLine(element, nivel);
		}
	}

	public void endElementNewLine(String element) throws IOException {
		synchronized (lock) {
			escritor.endElementNewLine(element);
		}
	}

	public void writeElementNewLine(String element, String content) throws IOException {
		synchronized (lock) {
			escritor.writeElementNewLine(element, content);
		}
	}

	public void writeElementNewLine(String element, byte[] value) throws IOException {
		synchronized (lock) {
			escritor.writeElementNewLine(element, value);
		}
	}

	public void endElementNewLine(String element, int nivel) throws IOException {
		synchronized (lock) {
			escritor.endElementNewLine(element, nivel);
		}
	}

	public void writeElementNewLine(String element, String content, int nivel) throws IOException {
		synchronized (lock) {
			escritor.writeElementNewLine(element, content, nivel);
		}
	}

	/**
	 * This returns the wrapped writer's count; AqUTF8XMLWriter returns content.length() of the
	 * Base64 text, so "QUJDREVG" gives 8.
	 */
	public int writeDocumentNewLine(String element, String content, int nivel) throws IOException {
		synchronized (lock) {
			return escritor.writeDocumentNewLine(element, content, nivel);
		}
	}

	/**
	 * With AqUTF8XMLWriter the bytes are encoded first, so the returned length is that of the
	 * encoded text, not of the byte array.
	 */
	public int writeDocumentNewLine(String element, byte[] content, int nivel) throws IOException {
		synchronized (lock) {
			return escritor.writeDocumentNewLine(element, content, nivel);
		}
	}
}
