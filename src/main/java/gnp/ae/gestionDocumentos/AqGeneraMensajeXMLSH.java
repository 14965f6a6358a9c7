/*
 * Builds the same CONTENTMANAGER XML message as AqGeneraMensajeXML, but writes straight to an
 * AqUTF8XMLWriter with no outer wrapper. It also passes an opcComprimir value through to the call
 * that writes the DOCUMENTO content. The call order is the same: creaStreamXML, writeheaderXML,
 * EscribeMensajeXML or writedataXML and addDataXML, then CloseHeaderXML, with the caller carrying
 * the writer and the level between calls. Here the header opens the root with startElement and
 * returns level 0, so each later element sits one level shallower than in the other class.
 */
package gnp.ae.gestionDocumentos;

import gnp.ae.presentacion.AqVector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Variante de AqGeneraMensajeXML que escribe directamente sobre un AqUTF8XMLWriter
 * y recibe además una opción de compresión.
 */
public class AqGeneraMensajeXMLSH 
{

	/**
	 * APPLICATION is always INFO. An IOException is printed and reported as 1; otherwise the value
	 * from writedataXML, including the result of the DOCUMENTO write, is returned unchanged.
	 */
	public static int EscribeMensajeXML( AqUTF8XMLWriter xmlmgr, int ident, String operacion, String reemplazo,
											String usuario, String entidad, AqVector atributos, 
											AqVector operadores, AqVector valores, String Archivo, String fuente,
        									int opcComprimir)
 	{
		int resultado;
		try 
		{
			String aplicacion = "INFO";
			resultado = writedataXML( xmlmgr , ident, operacion, reemplazo,usuario, aplicacion, 
										entidad, atributos, operadores, valores, Archivo, fuente,
										opcComprimir);
		} 
		catch (IOException e)
		{
			resultado = 1;
			e.printStackTrace();
		} 
		return resultado;
	}
	/**
	 * Byte-array form of the same flow, with opcComprimir forwarded alongside the bytes.
	 */
	public static int EscribeMensajeXML( AqUTF8XMLWriter xmlmgr, int ident, String operacion, String reemplazo,
											String usuario, String entidad, AqVector atributos, 
											AqVector operadores, AqVector valores, String Archivo, byte[] arregloBytes,
        									int opcComprimir)
	 	{
			int resultado;
			try 
			{
				String aplicacion = "INFO";
				resultado = writedataXML( xmlmgr , ident, operacion, reemplazo,usuario, aplicacion, 
											entidad, atributos, operadores, valores, Archivo, arregloBytes, 
        									opcComprimir);
			} 
			catch (IOException e)
			{
				resultado = 1;
				e.printStackTrace();
			} 
			return resultado;
	}
	public static void CloseHeaderXML(AqUTF8XMLWriter xmlwriter, int ident)throws IOException
	{
		// Given the 0 returned by this class's writeheaderXML, the end tag is written with level
		// -1.
		ident--; // keep back indentation in line with start tag
		xmlwriter.endElementNewLine("CONTENTMANAGER",ident);
		xmlwriter.flush();
		// The writer is closed here, so nothing can be added to it after this call.
		xmlwriter.close();
    }
	/**
	 * Crea el Stream
	 * 
	 */
	public static AqUTF8XMLWriter creaStreamXML(){
		// Only the writer holds this byte stream, so the produced bytes can be reached only
		// through it.
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
			
		AqUTF8XMLWriter xmlwriter = new AqUTF8XMLWriter(stream);
		return xmlwriter;	
	}
	/**
	 * Arma el Mensaje XML
	 * 
	 */
	public static void addDataXML( AqUTF8XMLWriter xmlwriter, int ident, 
										String nuevaEntidad, AqVector atributos, 
										AqVector operadores, AqVector valores) 
										throws IOException
	{					
        xmlwriter.writeElementNewLine("NUEVAENTIDAD",nuevaEntidad,ident);
        
        // Parallel walk by index: operadores and valores need at least atributos.size() entries,
        // each cast to String. These triples use the NUEVOATRIBUTO and NUEVOVALOR tags.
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
	public static int writeheaderXML(AqUTF8XMLWriter xmlwriter)throws IOException
	{
        
		int ident = 0; // starts at root of tree
        xmlwriter.writeHeader("xml","1.0","UTF-8","CONTENTMANAGER","Content.dtd");
        // The root is opened with startElement rather than startElementNewLine, and no increment
        // follows, so the method returns 0. writedataXML then writes APPLICATION at level 0 and
        // its fields at 1.
        xmlwriter.startElement("CONTENTMANAGER",ident);
       
        return ident;
	}
	/**
	 * Arma el Mensaje XML con Archivo ó Nodo DOCUMENTO
	 * 
	 */
	public static int writedataXML(AqUTF8XMLWriter xmlwriter, int ident,String accion,String reemplazo,
					String usuario, String aplicacion, String entidad, 
					AqVector atributos, AqVector operadores, AqVector valores, String Archivo, 
					String fuente, int opcComprimir) 
					throws IOException
	{
		int ret=0;		
		xmlwriter.writeElementNewLine("APPLICATION",aplicacion,ident);	
		ident++;
		xmlwriter.writeElementNewLine("ENTIDAD",entidad,ident);
		xmlwriter.writeElementNewLine("ACCION",accion,ident);
		xmlwriter.writeElementNewLine("REEMPLAZO",reemplazo,ident);
		xmlwriter.writeElementNewLine("USUARIO",usuario,ident);	

		// Writes one ATRIBUTO/OPERADOR/VALOR triple per index; an empty atributos vector writes
		// none.
		for(int i=0 ; i < atributos.size(); i++ )
		{ 	
			xmlwriter.writeElementNewLine("ATRIBUTO", (String) atributos.elementAt(i),ident);
			xmlwriter.writeElementNewLine("OPERADOR", (String) operadores.elementAt(i),ident);
			xmlwriter.writeElementNewLine("VALOR", (String) valores.elementAt(i), ident);	        	
		}
		// Como en AqGeneraMensajeXML, pasando ademas la opcion de compresion del DOCUMENTO
		if (accion.equalsIgnoreCase("agregar"))
		{
			xmlwriter.writeElementNewLine("ARCHIVO",Archivo,ident);
			ret = xmlwriter.writeDocumentNewLine("DOCUMENTO", fuente, ident, opcComprimir);
		}
		ident--;		
		return ret;
	}
	/**
	 * Arma el Mensaje XML con Archivo ó Nodo DOCUMENTO
	 * 
	 */
	public static int writedataXML(AqUTF8XMLWriter xmlwriter, int ident,String accion,String reemplazo,
		String usuario, String aplicacion, String entidad, 
		AqVector atributos, AqVector operadores, AqVector valores, String Archivo, 
		byte [] arregloBytes, int opcComprimir) 
		throws IOException
	{
		int ret=0;		
		xmlwriter.writeElementNewLine("APPLICATION",aplicacion,ident);	
		ident++;
		xmlwriter.writeElementNewLine("ENTIDAD",entidad,ident);
		xmlwriter.writeElementNewLine("ACCION",accion,ident);
		xmlwriter.writeElementNewLine("REEMPLAZO",reemplazo,ident);
		xmlwriter.writeElementNewLine("USUARIO",usuario,ident);	

		// Same triple loop as the String variant; operadores and valores must be at least as long
		// as atributos.
		for(int i=0 ; i < atributos.size(); i++ )
		{ 	
			xmlwriter.writeElementNewLine("ATRIBUTO", (String) atributos.elementAt(i),ident);
			xmlwriter.writeElementNewLine("OPERADOR", (String) operadores.elementAt(i),ident);
			xmlwriter.writeElementNewLine("VALOR", (String) valores.elementAt(i), ident);	        	
		}
		// Como en AqGeneraMensajeXML, pasando ademas la opcion de compresion del DOCUMENTO
		if (accion.equalsIgnoreCase("agregar"))
		{
			xmlwriter.writeElementNewLine("ARCHIVO",Archivo,ident);
			ret = xmlwriter.writeDocumentNewLine("DOCUMENTO", arregloBytes, ident, opcComprimir);
		}
		ident--;		
		return ret;
	}
}
