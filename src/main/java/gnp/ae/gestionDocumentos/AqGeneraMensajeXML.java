/*
 * Builds an XML message in memory whose root element is CONTENTMANAGER. creaStreamXML wraps a new
 * byte stream in an AqUTF8XMLWriter and then an AqSyncXMLWriter. writeheaderXML writes the prolog
 * and opens the root, and EscribeMensajeXML or writedataXML adds one APPLICATION block of
 * attribute/operator/value triples, plus the file name and content for the agregar action.
 * addDataXML adds NUEVAENTIDAD triples, and CloseHeaderXML ends the root and closes the writer.
 * All methods are static and share no state, so the caller passes the same writer and the level
 * returned by writeheaderXML to each step, in that order.
 */
package gnp.ae.gestionDocumentos;

import gnp.ae.presentacion.AqVector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class AqGeneraMensajeXML 
{

	/**
	 * Sets APPLICATION to INFO and delegates to the String-content writedataXML. An IOException is
	 * printed and reported as 1; otherwise the result is what writedataXML returns, which is 0
	 * unless the action is agregar.
	 */
	public static int EscribeMensajeXML( AqSyncXMLWriter xmlmgr, int ident, String operacion, String reemplazo,
											String usuario, String entidad, AqVector atributos, 
											AqVector operadores, AqVector valores, String Archivo, String fuente)
 	{
		int resultado;
		try 
		{
			String aplicacion = "INFO";
			resultado = writedataXML( xmlmgr , ident, operacion, reemplazo,usuario, aplicacion, 
										entidad, atributos, operadores, valores, Archivo, fuente);
		} 
		catch (IOException e)
		{
			resultado = 1;
			e.printStackTrace();
		} 
		return resultado;
	}
	/**
	 * Same flow as the String variant, but the content goes to the byte-array writedataXML.
	 */
	public static int EscribeMensajeXML( AqSyncXMLWriter xmlmgr, int ident, String operacion, String reemplazo,
											String usuario, String entidad, AqVector atributos, 
											AqVector operadores, AqVector valores, String Archivo, byte[] arregloBytes)
	 	{
			int resultado;
			try 
			{
				String aplicacion = "INFO";
				resultado = writedataXML( xmlmgr , ident, operacion, reemplazo,usuario, aplicacion, 
											entidad, atributos, operadores, valores, Archivo, arregloBytes);
			} 
			catch (IOException e)
			{
				resultado = 1;
				e.printStackTrace();
			} 
			return resultado;
	}
	public static void CloseHeaderXML(AqSyncXMLWriter xmlwriter, int ident)throws IOException
	{
		// With the 1 returned by writeheaderXML this gives 0, the level at which the
		// CONTENTMANAGER start tag was written.
		ident--; // keep back indentation in line with start tag
		xmlwriter.endElementNewLine("CONTENTMANAGER",ident);
		xmlwriter.flush();
		// The writer is closed here, so this must be the last call made on it.
		xmlwriter.close();
    }
	/**
	 * Crea el Stream
	 * 
	 */
	public static AqSyncXMLWriter creaStreamXML(){
		// Only the writer chain holds this byte stream; the method returns the outer writer, not
		// the stream.
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
			
		AqUTF8XMLWriter archivoUTF8 = new AqUTF8XMLWriter(stream);
		AqSyncXMLWriter xmlwriter = new AqSyncXMLWriter(archivoUTF8);
		  
		return xmlwriter;	
	}
	/**
	 * Arma el Mensaje XML
	 * 
	 */
	public static void addDataXML( AqSyncXMLWriter xmlwriter, int ident, 
										String nuevaEntidad, AqVector atributos, 
										AqVector operadores, AqVector valores) 
										throws IOException
	{					
        xmlwriter.writeElementNewLine("NUEVAENTIDAD",nuevaEntidad,ident);
        
        // Walks the three vectors in parallel by index, so operadores and valores need at least
        // atributos.size() elements, and each element is cast to String.
        for(int i=0 ; i < atributos.size(); i ++ )
        {
        	xmlwriter.writeElementNewLine("NUEVOATRIBUTO", (String) atributos.elementAt(i),ident);
        	xmlwriter.writeElementNewLine("OPERADOR", (String) operadores.elementAt(i), ident);
        	xmlwriter.writeElementNewLine("NUEVOVALOR", (String) valores.elementAt(i), ident);
        }
        ident--;
	}
	/**
	 * Crea el Header del XML
	 * 
	 */
	public static int writeheaderXML(AqSyncXMLWriter xmlwriter)throws IOException
	{
        
		int ident = 0; // starts at root of tree
        xmlwriter.writeHeader("xml","1.0","UTF-8","CONTENTMANAGER","Content.dtd");
        // The root opens at level 0 and the method returns 1, the level for its children. For
        // example, writedataXML then puts APPLICATION at 1 and ENTIDAD, ACCION and the triples at
        // 2.
        xmlwriter.startElementNewLine("CONTENTMANAGER",ident);
        ident++; // all documents begin in the root node
        return ident;
	}
	/**
	 * Arma el Mensaje XML con Archivo ó Nodo DOCUMENTO
	 * 
	 */
	public static int writedataXML(AqSyncXMLWriter xmlwriter, int ident,String accion,String reemplazo,
					String usuario, String aplicacion, String entidad, 
					AqVector atributos, AqVector operadores, AqVector valores, String Archivo, 
					String fuente) 
					throws IOException
	{
		int ret=0;		
		xmlwriter.writeElementNewLine("APPLICATION",aplicacion,ident);	
        ident++;
		xmlwriter.writeElementNewLine("ENTIDAD",entidad,ident);
		xmlwriter.writeElementNewLine("ACCION",accion,ident);
		xmlwriter.writeElementNewLine("REEMPLAZO",reemplazo,ident);
		xmlwriter.writeElementNewLine("USUARIO",usuario,ident);	

        // Writes one ATRIBUTO/OPERADOR/VALOR triple per index at the inner level; an empty
        // atributos vector writes none.
        for(int i=0 ; i < atributos.size(); i++ )
        { 	
			xmlwriter.writeElementNewLine("ATRIBUTO", (String) atributos.elementAt(i),ident);
        	xmlwriter.writeElementNewLine("OPERADOR", (String) operadores.elementAt(i),ident);
        	xmlwriter.writeElementNewLine("VALOR", (String) valores.elementAt(i), ident);	        	
        }
		// The comparison ignores case, and accion must not be null. Only this action writes
		// ARCHIVO and DOCUMENTO, and ret takes the value returned by writeDocumentNewLine; for any
		// other action the method returns 0.
		if (accion.equalsIgnoreCase("agregar"))
		{
        xmlwriter.writeElementNewLine("ARCHIVO",Archivo,ident);
        ret = xmlwriter.writeDocumentNewLine("DOCUMENTO", fuente, ident);
        
		}
		ident--;		
		return ret;
        
	}
	/**
	 * Arma el Mensaje XML con Archivo ó Nodo DOCUMENTO
	 * 
	 */
	public static int writedataXML(AqSyncXMLWriter xmlwriter, int ident,String accion,String reemplazo,
		String usuario, String aplicacion, String entidad, 
		AqVector atributos, AqVector operadores, AqVector valores, String Archivo, 
		byte [] arregloBytes) 
		throws IOException
	{
		int ret=0;		
		xmlwriter.writeElementNewLine("APPLICATION",aplicacion,ident);	
		ident++;
		xmlwriter.writeElementNewLine("ENTIDAD",entidad,ident);
		xmlwriter.writeElementNewLine("ACCION",accion,ident);
		xmlwriter.writeElementNewLine("REEMPLAZO",reemplazo,ident);
		xmlwriter.writeElementNewLine("USUARIO",usuario,ident);	

	for(int i=0 ; i < atributos.size(); i++ )
	{ 	
		xmlwriter.writeElementNewLine("ATRIBUTO", (String) atributos.elementAt(i),ident);
		xmlwriter.writeElementNewLine("OPERADOR", (String) operadores.elementAt(i),ident);
		xmlwriter.writeElementNewLine("VALOR", (String) valores.elementAt(i), ident);	        	
	}
	// As in the String variant, the bytes are written only for agregar, and ret otherwise stays 0.
	if (accion.equalsIgnoreCase("agregar"))
	{
	xmlwriter.writeElementNewLine("ARCHIVO",Archivo,ident);
	ret = xmlwriter.writeDocumentNewLine("DOCUMENTO", arregloBytes, ident);

	}
	ident--;		
	return ret; 
	}
}
