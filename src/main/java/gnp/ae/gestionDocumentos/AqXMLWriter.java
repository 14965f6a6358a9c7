/*
 * Declares the XML-writing operations that a concrete character stream must supply on top of
 * java.io.Writer. These cover a document header, start and end tags, attributes, text and CDATA
 * content, comments, processing instructions, entity and character references, and replacement
 * text. Many operations come in plain, int nivel and NewLine forms, and element content and CDATA
 * accept either a String or a byte array. Every operation may throw IOException except print,
 * which returns a String.
 */
package gnp.ae.gestionDocumentos;

import java.io.IOException;
import java.io.Writer;

public abstract class AqXMLWriter extends Writer{
	/**
	 * Writer keeps this object as its lock, so subclasses can synchronize their output on a lock
	 * shared with the caller.
	 */
	protected AqXMLWriter(Object lock){
		super(lock);
	}
	public abstract void writeHeader(String tipo,String version,String codificacion,String raiz,String dtd)throws IOException;
	public abstract void startElement(String element)throws IOException;
	public abstract void startElement(String element,int nivel)throws IOException;
	public abstract void endElement(String element)throws IOException;
	public abstract void endElement(String element,int nivel)throws IOException;
	public abstract void attribute(String name,String value)throws IOException;
	public abstract void startAttribute(String name)throws IOException;
	public abstract void endAttribute()throws IOException;
	public abstract void writeElement(String element,String content)throws IOException;
	public abstract void writeElement(String element,String content,int nivel)throws IOException;
	public abstract void writeElement(String element,byte[] content)throws IOException;
	public abstract void cdataSection(String value)throws IOException;
	public abstract void cdataSection(byte[] value)throws IOException;
	public abstract void cdataSection(String value,int nivel)throws IOException;
	public abstract void cdataSection(byte[] value,int nivel)throws IOException;
	public abstract void markup(String value)throws IOException;
	public abstract void comment(String comment)throws IOException;
	public abstract void processingInstruction(String target,String value)throws IOException;
	public abstract void entityReference(boolean general,String name)throws IOException;
	public abstract void characterReference(int value)throws IOException;
	/**
	 * These are declared as a pair that opens and closes a span of replacement text.
	 */
	public abstract void startReplacementText()throws IOException;
	public abstract void endReplacementText()throws IOException;
	public abstract void writeNewLine(String value)throws IOException;
	public abstract void markupNewLine(String value)throws IOException;
	public abstract void  processingInstructionNewLine(String target,String value)throws IOException;
	public abstract String print();
	public abstract void startElementNewLine(String element)throws IOException;
	public abstract void startElementNewLine(String element,int nivel)throws IOException;
	public abstract void endElementNewLine(String element)throws IOException;
	public abstract void writeElementNewLine(String element,String content)throws IOException;
	public abstract void writeElementNewLine(String element,byte[] value)throws IOException;
	public abstract void endElementNewLine(String element,int nivel)throws IOException;
	public abstract void writeElementNewLine(String element,String content,int nivel)throws IOException;
	/**
	 * Unlike the other element writers, these two return an int whose meaning is left to the
	 * implementation.
	 */
	public abstract int  writeDocumentNewLine(String element,String content,int nivel)throws IOException;
	public abstract int  writeDocumentNewLine(String element,byte[] content,int nivel)throws IOException;
}
