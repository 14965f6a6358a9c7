/*
 * Builds the XML request strings sent to a document-management service to add, copy, delete,
 * search, modify and view documents. Each compose method opens a writer from AqGeneraMensajeXML
 * and derives the entity from the document's folder. It then fills three parallel vectors of
 * attribute names, operators and values from an AqDocumento, and writes the message only when
 * those criteria are accepted. Copy and modify then clear the vectors, refill them with the new
 * values and append them as a second data block. Folders matching the dividends or reinsurance
 * entity get their own attribute sets, and every other folder uses client number, document number,
 * version, consecutive, document type and entry date. Adding from disk takes the path and file
 * name left by AqVentanaBusquedaArchivos, checks the extension and Base64-encodes the file before
 * composing.
 */
package gnp.ae.gestionDocumentos;

import gnp.ae.aplicacion.AqCtes;
import gnp.ae.aplicacion.AqCtesError;
import gnp.ae.aplicacion.AqObjMensaje;
import gnp.ae.presentacion.AqVector;
import gnp.ae.presentacion.messagebox.AqCajaMensaje;
import gnp.ae.presentacion.ventanaMarco.AqSistema;
import gnp.tablas.TCodigoKAETCMS;
import gnp.tablas.TCodigoKMCTCDS;

public class AqConfiguradorDocumentos {
	
	/**
	 * Attribute names written into dividends criteria and new values, each paired with its
	 * AqDocumento getter, e.g. TIPOREPORTE carries getTipoReporte and FECHA carries
	 * getFechaEntrada.
	 */
	private String FECHA = "fecha";
	private String TIPOREPORTE = "tiprep";
	private String NUMEROMOVIMIENTO = "nummov";
	/**
	 * Serves two purposes: it is matched case-insensitively against the folder to choose the
	 * dividends rules, and it is the exact entity spelling written for that folder.
	 */
	private String idEntidadDividendo = "Dividendo";
	private String LINEANEGOCIO = "linneg";
	private String CONTRATO = "NumContrato";
	
	//inicializacion del indicador de valor introducido
	boolean criterioIntroducido = false;
	
	// Tipos de alta de componerXMLAgregar
	private static final int ALTA_GENERAL = 0;
	/**
	 * Selects the criteria method in componerXMLAgregar; any value other than ALTA_DIVIDENDOS or
	 * ALTA_REASEGURO falls through to the general rules, as ALTA_GENERAL does.
	 */
	private static final int ALTA_DIVIDENDOS = 1;
	private static final int ALTA_REASEGURO = 2;

	/**
	 * Static, so every instance shares the last path and file name read by componerXMLAlta, and
	 * each call overwrites them.
	 */
	private static String ruta = "";
	private static String nombreArchivo = "";
	
	/**
	 * Returns either the XML message, an AqCtesError error-code string when the file is missing,
	 * has a bad extension or cannot be encoded, or null when the criteria are rejected. Callers
	 * must tell these three outcomes apart.
	 */
	public String componerXMLAlta(AqDocumento criterios) {
		// El archivo es el que dejo elegido la ventana de busqueda de archivos
		ruta = AqVentanaBusquedaArchivos.getRuta();
		nombreArchivo = AqVentanaBusquedaArchivos.getNombreArchivo();
		// A null, empty or all-blank name means no file was chosen; the user sees the message
		// before the code is returned.
		if (nombreArchivo == null || nombreArchivo.trim().length() == 0) {
			muestraErrorContent(new AqObjMensaje(AqCtesError.CM_ERROR_ARCHIVO_NO_ENVIADO, "AE").getDsMensaje());
			return AqCtesError.CM_ERR_ARCHIVO_NO_ENVIADO;
		}
		// The dot test must run first, because validaNombreArchivo takes a substring from
		// lastIndexOf('.'), and -1 there would throw. A bad extension returns the same code as an
		// encoding failure, after a message that includes the file name.
		if (nombreArchivo.lastIndexOf('.') < 0 || validaNombreArchivo(nombreArchivo) != 0) {
			muestraErrorContent(new AqObjMensaje(AqCtesError.CM_ERROR_TIPO_ARCHIVO_NO_VALIDO, "AE", nombreArchivo).getDsMensaje());
			return AqCtesError.CM_ERR_OBTENER_DOCUMENTO;
		}
		// The path and name are joined with no separator added, so ruta must already end with one.
		// A null result means the file could not be encoded.
		String fuente = AqArchivosIO.codificarArchivoBase64(ruta + nombreArchivo);
		if (fuente == null) {
			muestraErrorContent(new AqObjMensaje(AqCtesError.CM_ERROR_OBTENER_DOCUMENTO, "AE").getDsMensaje());
			return AqCtesError.CM_ERR_OBTENER_DOCUMENTO;
		}
		// An empty criteria check still returns null from here after the file has been read and
		// encoded.
		return componerXMLAgregar(criterios, nombreArchivo, fuente, ALTA_GENERAL);
     }

	/**
	 * Dividends documents come as bytes rather than from the file chooser, so no name or extension
	 * check applies.
	 */
	public String componerXMLAltaDividendos(AqDocumento criterios, byte [] arregloBytes) {
		return componerXMLAltaBytes(criterios, arregloBytes, ALTA_DIVIDENDOS);
     }
     
     /**
      * Same byte path as dividends, but the criteria come from setCriteriosAltaReaseguro.
      */
     public String componerXMLAltaReaseguro(AqDocumento criterios, byte [] arregloBytes) {
		return componerXMLAltaBytes(criterios, arregloBytes, ALTA_REASEGURO);
  }

  /**
   * Alta de un documento de dividendos o de reaseguro cuyos bytes se reciben. Sin bytes devuelve
   * CM_ERR_OBTENER_DOCUMENTO; con criterios rechazados, null.
   */
  private String componerXMLAltaBytes(AqDocumento criterios, byte [] arregloBytes, int tipoAlta) {
		// Both null and zero-length arrays are refused before encoding, with the same message and
		// code as a failed file read.
		if (arregloBytes == null || arregloBytes.length == 0) {
			muestraErrorContent(new AqObjMensaje(AqCtesError.CM_ERROR_OBTENER_DOCUMENTO, "AE").getDsMensaje());
			return AqCtesError.CM_ERR_OBTENER_DOCUMENTO;
		}
		// An empty file name is passed because these documents have no file on disk.
		return componerXMLAgregar(criterios, "", AqArchivosIO.codificarDatosBase64(arregloBytes), tipoAlta);
  }

  /**
   * Arma el mensaje "agregar" con los criterios de alta del tipo dado (general, dividendos o
   * reaseguro) y el documento ya en Base64. Con criterios rechazados devuelve null.
   */
  private String componerXMLAgregar(AqDocumento criterios, String archivo, String fuente, int tipoAlta) {
		// Stays null unless every step succeeds, so a rejected check or a caught exception both
		// yield null.
		String xmlbuf = null;
		try {
			AqSyncXMLWriter xmlmgr = AqGeneraMensajeXML.creaStreamXML();
			int ident = 0;
			String operacion  = "agregar";
			// setEntidad returns null for a null or empty folder. The criteria checks that read
			// the folder again may then throw, and the catch below turns that into a null result.
			String entidad = setEntidad(criterios.getCarpetaDocumento());
			String reemplazo = setReemplazo();
			String usuario = setUsuario(AqSistema.getCdUsuario());

			AqVector atributos = new AqVector();
			AqVector operadores = new AqVector();
			AqVector valores = new AqVector();

			boolean criteriosOK;
			// Only the criteria vectors differ between the three add kinds; the header, operation
			// and reemplazo flag are shared.
			if (tipoAlta == ALTA_DIVIDENDOS)
				criteriosOK = setCriteriosAltaDividendos(atributos,operadores,valores,criterios);
			else if (tipoAlta == ALTA_REASEGURO)
				criteriosOK = setCriteriosAltaReaseguro(atributos,operadores,valores,criterios);
			else
				criteriosOK = setCriteriosAlta(atributos,operadores,valores,criterios);
			// On rejection nothing is written, so the partly filled vectors are simply dropped.
			if(criteriosOK){
				// The header must be written first, because its returned indent is what
				// EscribeMensajeXML nests the message under.
				ident = AqGeneraMensajeXML.writeheaderXML(xmlmgr);
				AqGeneraMensajeXML.EscribeMensajeXML(xmlmgr, ident, operacion, reemplazo, usuario,
																	entidad, atributos,operadores,valores,archivo,fuente);
				// print is the last step, so a failure anywhere earlier leaves xmlbuf null.
				AqGeneraMensajeXML.CloseHeaderXML(xmlmgr, 0);
				xmlbuf = xmlmgr.print();
			}
		} catch (Exception e) {
			System.out.println("Error en el metodo componerXMLAgregar de la clase AqConfiguradorDocumentos: " + e);
		}
		return(xmlbuf);
  }
    
  /**
   * Writes the search criteria that select the source documents, then a second block with the
   * folder and values the copies receive. It returns null when the search criteria are rejected or
   * an exception is caught.
   */
  public String componerXMLCopiado(AqDocumento criterios) {
		String xmlbuf = null;
		try {
			AqSyncXMLWriter xmlmgr = AqGeneraMensajeXML.creaStreamXML();
			int ident = 0;
			String operacion  = AqCtes.CM_COPIADO;
			String entidad = setEntidad(criterios.getCarpetaDocumento());
			String reemplazo = setReemplazo();
			String usuario = setUsuario(AqSistema.getCdUsuario());

			AqVector atributos = new AqVector();
			AqVector operadores = new AqVector();
			AqVector valores = new AqVector();

			// Como la modificacion: los documentos que se copian y, despues, la entidad y los
			// valores de las copias
			if(setCriteriosBusqueda(atributos,operadores,valores,criterios)){
				ident = AqGeneraMensajeXML.writeheaderXML(xmlmgr);
				AqGeneraMensajeXML.EscribeMensajeXML(xmlmgr, ident, operacion, reemplazo, usuario,
																	entidad, atributos,operadores,valores,"","");
				// The same vectors are reused for the new-values block, so they must be emptied
				// first, or the search criteria would be repeated in it.
				atributos.clear();
				operadores.clear();
				valores.clear();
				setNuevosValores(atributos,operadores,valores,criterios);
				// Without a new folder the copies keep the source entity.
				String NuevaEntidad = setNuevaEntidad(criterios.getNuevaCarpetaDocumento());
				if (NuevaEntidad == null){
					NuevaEntidad = entidad;
				}
				// The post-increment passes the header's indent unchanged to addDataXML.
				AqGeneraMensajeXML.addDataXML(xmlmgr, ident++, NuevaEntidad, atributos,operadores,valores);
				AqGeneraMensajeXML.CloseHeaderXML(xmlmgr, 0);
				xmlbuf = xmlmgr.print();
			}
		} catch (Exception e) {
			System.out.println("Error en el metodo componerXMLCopiado de la clase AqConfiguradorDocumentos: " + e);
		}
		return(xmlbuf);
  }

  /**
   * A delete uses the same search criteria as a query, so a non-specific search with no fields
   * given is accepted and sends a delete with an empty criteria list.
   */
  public String componerXMLBaja(AqDocumento criterios) {
    
        String xmlbuf = null;
        try {
            //inicializacion de jxml
            AqSyncXMLWriter xmlmgr = AqGeneraMensajeXML.creaStreamXML();
            int ident = 0;
            String operacion  = "borrar";
            String entidad = setEntidad(criterios.getCarpetaDocumento());
            String reemplazo = setReemplazo();
            String usuario = setUsuario(AqSistema.getCdUsuario());
            
            AqVector atributos = new AqVector();
            AqVector operadores = new AqVector();
            AqVector valores = new AqVector();
            
            if(setCriteriosBusqueda(atributos,operadores,valores,criterios)){
            
               ident = AqGeneraMensajeXML.writeheaderXML(xmlmgr);
         
               AqGeneraMensajeXML.EscribeMensajeXML(xmlmgr, ident, operacion, reemplazo, usuario,
                                                                    entidad, atributos,operadores,valores,"",""); 
               AqGeneraMensajeXML.CloseHeaderXML(xmlmgr, 0);
			   xmlbuf = xmlmgr.print();
            }                  
        } catch (Exception e) {
          System.out.println("Error en el metodo componerXMLBaja de la clase AqConfiguradorDocumentos: " + e);
        }
               
        return(xmlbuf);
     }

 /**
  * Returns null both when the criteria are rejected and on any caught exception.
  */
 public String componerXMLBusqueda(AqDocumento criterios) {

	String xmlbuf = null;
	try {
        
        AqSyncXMLWriter xmlmgr = AqGeneraMensajeXML.creaStreamXML();
        int ident = 0;
        String operacion  = "consulta"; 
        String entidad = setEntidad(criterios.getCarpetaDocumento());
        String reemplazo = setReemplazo();
        String usuario = setUsuario(AqSistema.getCdUsuario());
        
        AqVector atributos = new AqVector();
        AqVector operadores = new AqVector();
        AqVector valores = new AqVector();
                                        
        if(setCriteriosBusqueda(atributos,operadores,valores,criterios)){
        
           ident = AqGeneraMensajeXML.writeheaderXML(xmlmgr);
     
           AqGeneraMensajeXML.EscribeMensajeXML(xmlmgr, ident, operacion, reemplazo, usuario,
                                                                entidad, atributos,operadores,valores,"","");
           
           AqGeneraMensajeXML.CloseHeaderXML(xmlmgr, 0);
		   xmlbuf = xmlmgr.print();
           
        }else{
           // Repeats the initial null so a rejected check keeps a null result.
           xmlbuf = null;
        }
    } catch (Exception e) {
		System.out.println("Error en el metodo componerXMLBusqueda de la clase AqConfiguradorDocumentos: " + e);
    }     
    return(xmlbuf);
}
    
 /**
  * Builds a search block that selects the documents, then a block of new values to apply to them.
  */
 public String componerXMLModificacion(AqDocumento criterios) {
	String xmlbuf = null;
	try {
        
        AqSyncXMLWriter xmlmgr = AqGeneraMensajeXML.creaStreamXML();
        int ident = 0;
        String operacion  = "modificar"; 
        String entidad = setEntidad(criterios.getCarpetaDocumento());
        String reemplazo = setReemplazo();
        String usuario = setUsuario(AqSistema.getCdUsuario());
        
		AqVector atributos = new AqVector();
        AqVector operadores = new AqVector();
        AqVector valores = new AqVector();
                  
		// The client number is moved from the search side to the new-values side and blanked in
		// the caller's own criterios object, which stays changed after the call. A null client
		// number throws here, and the catch below turns that into a null result.
		if(!criterios.getNumCliente().trim().equals("")){
			criterios.setNuevoNumCliente(criterios.getNumCliente());
			criterios.setNumCliente("");
		}

		// Because the client number was blanked, the generic search criteria never add NumCliente
		// here.
		if(setCriteriosBusqueda(atributos,operadores,valores,criterios)){
			ident = AqGeneraMensajeXML.writeheaderXML(xmlmgr);
         
			AqGeneraMensajeXML.EscribeMensajeXML(xmlmgr, ident, operacion, reemplazo, usuario, 
																 entidad, atributos,operadores,valores,"",""); 

			// Cleared before reuse, so the new-values block holds only the fields to change.
			atributos.clear();
			operadores.clear();
			valores.clear();

			setNuevosValores(atributos,operadores,valores,criterios);					   
			// A null new folder keeps the current entity, so the document is modified in place.
			String NuevaEntidad = setNuevaEntidad(criterios.getNuevaCarpetaDocumento());
			if (NuevaEntidad == null){
				NuevaEntidad = entidad;
			}
			AqGeneraMensajeXML.addDataXML(xmlmgr, ident++, NuevaEntidad, atributos,operadores,valores);              
			AqGeneraMensajeXML.CloseHeaderXML(xmlmgr, 0);
			xmlbuf = xmlmgr.print();                       
		}else{
			xmlbuf = null;
        }
    
    } catch (Exception e) {
		System.out.println("Error en el metodo componerXMLModificacion de la clase AqConfiguradorDocumentos: " + e);	    
    }     
    return(xmlbuf);     	
}
    
 /**
  * Produces exactly the modification message, including its moving of the client number inside
  * criterios.
  */
 public String componerXMLReindexacion(AqDocumento criterios) {
		return componerXMLModificacion(criterios);	
}

 /**
  * Same shape as a query, but with the "ver" operation.
  */
 public String componerXMLVisualizacion(AqDocumento criterios) {
	String xmlbuf = null;
	try {
       
        //inicializacion de jxml
        AqSyncXMLWriter xmlmgr = AqGeneraMensajeXML.creaStreamXML();
        int ident = 0;
        String operacion  = "ver";  
        String entidad = setEntidad(criterios.getCarpetaDocumento());
        String reemplazo = setReemplazo();
        String usuario = setUsuario(AqSistema.getCdUsuario());
        
        AqVector atributos = new AqVector();
        AqVector operadores = new AqVector();
        AqVector valores = new AqVector();
                                        
        if(setCriteriosBusqueda(atributos,operadores,valores,criterios)){
        
           ident = AqGeneraMensajeXML.writeheaderXML(xmlmgr);
     
		   AqGeneraMensajeXML.EscribeMensajeXML(xmlmgr, ident, operacion, reemplazo, usuario,
                                                               entidad, atributos,operadores,valores,"","");
                                                                
           AqGeneraMensajeXML.CloseHeaderXML(xmlmgr, 0);
			xmlbuf = xmlmgr.print();
           
        }else{
           xmlbuf = null;
        }
    } catch (Exception e) {
		System.out.println("Error en el metodo componerXMLVisualizacion de la clase AqConfiguradorDocumentos: " + e);
    }     
    return(xmlbuf);          
}

//Muestra un mensaje de error
public boolean errorURL(int error) {
    // Shows the AqObjMensaje for the given code over the main frame window; the return value is
    // always true, so callers cannot use it to detect a failure.
    AqCajaMensaje cajMen = new AqCajaMensaje(AqSistema.getVentanaMarco());
    AqObjMensaje objMen = new AqObjMensaje(error, "AE");
    cajMen.mostrar(objMen, (short) 10);
    return true;
}

//Regresa el servidor dependiendo de los valores de la tabla
private String Servidor;
/**
 * Message code shown by every criteria check that rejects input. Because it is public and not
 * final, changing it changes the dialog for all of those checks.
 */
public int errorCM = 79;
TCodigoKAETCMS tablaCM;
TCodigoKMCTCDS tablaServidor;

/**
 * Builds a lookup key from the environment code plus one of two suffixes, chosen by sincrono, and
 * returns the table's description for it. The key is also stored in Servidor, and a new table
 * object is created on each call.
 */
public String getServidor(boolean sincrono) {
	tablaServidor = new TCodigoKMCTCDS();
	if(sincrono){
		Servidor = tablaServidor
				.getDescripcion(AqSistema.getCdEntorno() + "CM1WSS");
	} else {
        Servidor = tablaServidor
                .getDescripcion(AqSistema.getCdEntorno() + "CM1WSA");
	}
	return Servidor;
}
     
    /**
     * Reads the documents directory from AqTablaConfDocumentos for the given mode.
     */
    public String obtenerDirectorioDocumentos(boolean sincrono) {
        try{
          AqTablaConfDocumentos tablaDoc = new AqTablaConfDocumentos();
          return tablaDoc.getDirectorioDocumentos(sincrono);
        }	
    	catch(NullPointerException NULLPE){	
			// A NullPointerException raised during the lookup becomes an empty directory rather
			// than an error.
			return  "";
    	}
    }

	/**
	 * Reads the documents-server directory from a new AqTablaConfDocumentos.
	 */
	private String obtenerServidor(boolean sincrono) {
	AqTablaConfDocumentos tablaDoc = new AqTablaConfDocumentos();
    		return tablaDoc.getDirServidorDocumentos();
	}

    /**
     * Checks the general add fields in a fixed order and appends each one as it passes, so the
     * vectors are partly filled if a later field fails. Required: non-empty client number and
     * document ID; for the "Poliza" folder, a 5-character version; consecutive of length 3 and not
     * "000"; document type of length 3; and entry date of length 10.
     */
    public boolean setCriteriosAlta(AqVector atributos, AqVector operadores, AqVector valores, AqDocumento criterios) {
       //Valores Obligatorios
       if (criterios.getNumCliente() == null || criterios.getNumCliente().equals("")) {  				
            System.out.println("Numero de Cliente No informado" + criterios.getNumCliente());
 			errorURL(errorCM);     
			return false;
       }else{
			atributos.add("NumCliente");
			operadores.add("=");       
			valores.add(criterios.getNumCliente());
       }       
       if (criterios.getDocumentoID() == null || criterios.getDocumentoID().equals("")) {  				
			System.out.println("DocumentoID No informado" + criterios.getDocumentoID());
			errorURL(errorCM);     
			return false;
       }else{ 
			// "Numero".substring(0, 3) is "Num", so the attribute name carries the folder; e.g.
			// folder "Poliza" gives "NumPoliza" and folder "Siniestro" gives "NumSiniestro".
			atributos.add("Numero".trim().substring(0, 3) + criterios.getCarpetaDocumento());
			operadores.add("=");       
			valores.add(criterios.getDocumentoID());       	
			// compareTo is case-sensitive, so only the exact spelling "Poliza" requires a version.
			if (criterios.getCarpetaDocumento().compareTo("Poliza") == 0){
				if (criterios.getVersion() == null || criterios.getVersion().equals("") || criterios.getVersion().length() != 5){						
					System.out.println("Version No informada" + criterios.getVersion());
					errorURL(errorCM);     
					return false;       
				}else{
					atributos.add("Version");
					operadores.add("=");
					valores.add(criterios.getVersion());
				}       
			}
       }       
       // Example: "001" passes, while "000", "01" and "0001" are rejected. Only length is checked,
       // not that the characters are digits.
       if (criterios.getConsecutivo() == null || criterios.getConsecutivo().equals("") || criterios.getConsecutivo().compareTo("000") == 0 || criterios.getConsecutivo().length() != 3) {  				
            System.out.println("Consecutivo No informado" + criterios.getConsecutivo());  
			errorURL(errorCM);     
			return false;       
       }else{
			atributos.add("Consec");
			operadores.add("=");       
			valores.add(criterios.getConsecutivo());
       }       
       if (criterios.getTipoDocumento() == null || criterios.getTipoDocumento().equals("")  || criterios.getTipoDocumento().length() != 3) {
          System.out.println("Tipo de Documento No informado" + criterios.getTipoDocumento());
		  errorURL(errorCM);     
          return false;       
       }else{
			atributos.add("TipodeDocto");
			operadores.add("=");       
			valores.add(criterios.getTipoDocumento());
       }       
       // Only the length is checked, e.g. any 10-character string such as "2020-01-31" passes.
       if (criterios.getFechaEntrada() == null || criterios.getFechaEntrada().equals("") || criterios.getFechaEntrada().length() != 10){ 
       		  System.out.println("Fecha de Entrada No informada" + criterios.getFechaEntrada());
			  errorURL(errorCM);     
			  return false;       
       }else{
			atributos.add("FechaEntrada");
			operadores.add("=");       
			valores.add(criterios.getFechaEntrada());
       }       
       return true;
 }

	/**
	 * All five dividends fields are required, and blank-only values are refused because each one
	 * is trimmed before the empty test. The first field that fails stops the check with an error
	 * dialog.
	 */
	private boolean setCriteriosAltaDividendos(AqVector atributos, AqVector operadores, AqVector valores, AqDocumento criterios) {
	   //Valores Obligatorios
	   if (criterios.getLineaNegocio() == null || criterios.getLineaNegocio().trim().equals("")) {  				
			System.out.println("L\u00ednea de Negocio no proporcionada" + criterios.getLineaNegocio());
			errorURL(errorCM);
			return false;
	   }else{
			atributos.add(LINEANEGOCIO);
			operadores.add("=");       
			valores.add(criterios.getLineaNegocio());
	   }       
	   if (criterios.getContrato() == null || criterios.getContrato().trim().equals("")) {  				
			System.out.println("Numero de contrato No informado" + criterios.getContrato());
			errorURL(errorCM);
			return false;
	   }else{ 
		atributos.add(CONTRATO);
		operadores.add("=");       
		valores.add(criterios.getContrato());       			 																						
	   }       
	   if (criterios.getNumeroMovimiento() == null || criterios.getNumeroMovimiento().trim().equals("")) {  				
			System.out.println("Numero de movimiento de tesoreria No informado" + criterios.getNumeroMovimiento());
			errorURL(errorCM);
			return false;
	   }else{
			atributos.add(NUMEROMOVIMIENTO);
			operadores.add("=");       
			valores.add(criterios.getNumeroMovimiento());
	   }       
	   if (criterios.getTipoReporte()== null || criterios.getTipoReporte().trim().equals("")){
		System.out.println("Tipo de reporte No informado" + criterios.getTipoReporte());
		errorURL(errorCM);
		return false;       
	   }else{
			atributos.add(TIPOREPORTE);
			operadores.add("=");       
			valores.add(criterios.getTipoReporte());
	   }       
	   // Length is measured on the untrimmed value, so padding counts toward the 10 characters.
	   if (criterios.getFechaEntrada() == null || criterios.getFechaEntrada().trim().equals("") || criterios.getFechaEntrada().length() != 10){ 
		  System.out.println("Fecha de Entrada No informada" + criterios.getFechaEntrada());
		  errorURL(errorCM);
		  return false;       
	   }else{
			atributos.add(FECHA);
			operadores.add("=");       
			valores.add(criterios.getFechaEntrada());
	   }       
	   return true;
 }     

	/**
	 * Requires reinsurance payment number, filiation code, document type and entry date, with the
	 * attribute names taken from AqCtes. Unlike the general rules, the document type has no length
	 * limit here.
	 */
	private boolean setCriteriosAltaReaseguro(AqVector atributos, AqVector operadores, AqVector valores, AqDocumento criterios) {
	   //Valores Obligatorios, como en el alta de dividendos
	   if (criterios.getNumPagoRea() == null || criterios.getNumPagoRea().trim().equals("")) {
			System.out.println("Numero de pago de reaseguro No informado" + criterios.getNumPagoRea());
			errorURL(errorCM);
			return false;
	   }else{
			atributos.add(AqCtes.CM_NUMPAGOREA);
			operadores.add("=");
			valores.add(criterios.getNumPagoRea());
	   }
	   if (criterios.getCdFiliac() == null || criterios.getCdFiliac().trim().equals("")) {
			System.out.println("Codigo de filiacion No informado" + criterios.getCdFiliac());
			errorURL(errorCM);
			return false;
	   }else{
			atributos.add(AqCtes.CM_CDFILIAC);
			operadores.add("=");
			valores.add(criterios.getCdFiliac());
	   }
	   if (criterios.getTipoDocumento() == null || criterios.getTipoDocumento().trim().equals("")) {
			System.out.println("Tipo de Documento No informado" + criterios.getTipoDocumento());
			errorURL(errorCM);
			return false;
	   }else{
			atributos.add(AqCtes.CM_TIPDOCREA);
			operadores.add("=");
			valores.add(criterios.getTipoDocumento());
	   }
	   if (criterios.getFechaEntrada() == null || criterios.getFechaEntrada().trim().equals("") || criterios.getFechaEntrada().length() != 10){
		  System.out.println("Fecha de Entrada No informada" + criterios.getFechaEntrada());
		  errorURL(errorCM);
		  return false;
	   }else{
			atributos.add(AqCtes.CM_FECHA);
			operadores.add("=");
			valores.add(criterios.getFechaEntrada());
	   }
	   return true;
	}

	/**
	 * Picks the criteria builder from two things: whether the search is specific, and whether the
	 * folder matches the dividends or reinsurance entity in any case. A null folder throws on the
	 * equalsIgnoreCase call.
	 */
	public boolean setCriteriosBusqueda(
			AqVector atributos,
			AqVector operadores,
			AqVector valores,
			AqDocumento criterios) {
		// Segun la carpeta (dividendos, reaseguro o las demas) y el tipo de busqueda
		String carpeta = criterios.getCarpetaDocumento();
		// Checked first, so a dividends or reinsurance folder gets its own rules in both search
		// modes.
		if (criterios.isBusquedaEspecifica()) {
			if (carpeta.equalsIgnoreCase(idEntidadDividendo))
				return setCriteriosBusquedaEspecificaDividendos(atributos, operadores, valores, criterios);
			if (carpeta.equalsIgnoreCase(AqCtes.CM_IDENTIDADREA))
				return setCriteriosBusquedaEspecificaReaseguro(atributos, operadores, valores, criterios);
			return setCriteriosBusquedaEspecifica(atributos, operadores, valores, criterios);
		} else {
			if (carpeta.equalsIgnoreCase(idEntidadDividendo))
				return setCriteriosBusquedaNoEspecificaDividendos(atributos, operadores, valores, criterios);
			if (carpeta.equalsIgnoreCase(AqCtes.CM_IDENTIDADREA))
				return setCriteriosBusquedaNoEspecificaReaseguro(atributos, operadores, valores, criterios);
			return setCriteriosBusquedaNoEspecifica(atributos, operadores, valores, criterios);
		}
	}

    //criterio no especifico de dividendos, tomamos en cuenta cualquier convinación de datos válida
    private boolean setCriteriosBusquedaNoEspecificaDividendos(AqVector atributos, AqVector operadores, AqVector valores, AqDocumento criterios) {
		// Every dividends field is optional and the method always returns true, so with no fields
		// given the vectors stay empty. Leading and trailing blanks are kept in the value sent.
		if (criterios.getLineaNegocio() != null && !criterios.getLineaNegocio().trim().equals("")) {
			atributos.add(LINEANEGOCIO);
			operadores.add("=");
			valores.add(criterios.getLineaNegocio());
        }
		 
		if (criterios.getContrato() != null && !criterios.getContrato().trim().equals("")) {
			atributos.add(CONTRATO);
			operadores.add("=");
			valores.add(criterios.getContrato());
        }	

		if (criterios.getNumeroMovimiento() != null && !criterios.getNumeroMovimiento().trim().equals("")) {
			atributos.add(NUMEROMOVIMIENTO);
			operadores.add("=");
			valores.add(criterios.getNumeroMovimiento());
        }	

		if (criterios.getTipoReporte() != null && !criterios.getTipoReporte().trim().equals("")) {
			atributos.add(TIPOREPORTE);
			operadores.add("=");
			valores.add(criterios.getTipoReporte());
        }	
	
		if (criterios.getFechaEntrada() != null && !criterios.getFechaEntrada().trim().equals("") && criterios.getFechaEntrada().length() == 10) {
			atributos.add(FECHA);
			operadores.add("=");			
			valores.add(criterios.getFechaEntrada());
        }
        // No error path exists here, so no dialog is ever shown for a non-specific dividends
        // search.
        return true;
	}	

    /**
     * Adds each reinsurance field that is present, and the date only when it has 10 characters; it
     * always returns true.
     */
    private boolean setCriteriosBusquedaNoEspecificaReaseguro(AqVector atributos, AqVector operadores, AqVector valores, AqDocumento criterios) {
		// Como en dividendos, todo criterio es opcional
		if (criterios.getNumPagoRea() != null && !criterios.getNumPagoRea().trim().equals("")) {
			atributos.add(AqCtes.CM_NUMPAGOREA);
			operadores.add("=");
			valores.add(criterios.getNumPagoRea());
        }
		if (criterios.getCdFiliac() != null && !criterios.getCdFiliac().trim().equals("")) {
			atributos.add(AqCtes.CM_CDFILIAC);
			operadores.add("=");
			valores.add(criterios.getCdFiliac());
        }
		if (criterios.getTipoDocumento() != null && !criterios.getTipoDocumento().trim().equals("")) {
			atributos.add(AqCtes.CM_TIPDOCREA);
			operadores.add("=");
			valores.add(criterios.getTipoDocumento());
        }
		if (criterios.getFechaEntrada() != null && !criterios.getFechaEntrada().trim().equals("") && criterios.getFechaEntrada().length() == 10) {
			atributos.add(AqCtes.CM_FECHA);
			operadores.add("=");
			valores.add(criterios.getFechaEntrada());
        }
        return true;
	}	

    //criterio especifico de dividendos, tomamos en cuenta cualquier convinación de datos válida
    private boolean setCriteriosBusquedaEspecificaDividendos(AqVector atributos, AqVector operadores, AqVector valores, AqDocumento criterios) {
		// Adds the same optional fields, with the same tests, as the non-specific dividends
		// search, so the two search modes give identical criteria for dividends.
		if (criterios.getLineaNegocio() != null && !criterios.getLineaNegocio().trim().equals("")) {
			atributos.add(LINEANEGOCIO);
			operadores.add("=");
			valores.add(criterios.getLineaNegocio());
        }		
		if (criterios.getContrato() != null && !criterios.getContrato().trim().equals("")) {
			atributos.add(CONTRATO);
			operadores.add("=");
			valores.add(criterios.getContrato());
        }	
		if (criterios.getNumeroMovimiento() != null && !criterios.getNumeroMovimiento().trim().equals("")) {
			atributos.add(NUMEROMOVIMIENTO);
			operadores.add("=");
			valores.add(criterios.getNumeroMovimiento());
        }	
		if (criterios.getTipoReporte() != null && !criterios.getTipoReporte().trim().equals("")) {
			atributos.add(TIPOREPORTE);
			operadores.add("=");
			valores.add(criterios.getTipoReporte());
        }	
		if (criterios.getFechaEntrada() != null && !criterios.getFechaEntrada().trim().equals("") && criterios.getFechaEntrada().length() == 10) {
			atributos.add(FECHA);
			operadores.add("=");
			valores.add(criterios.getFechaEntrada());
        }
        return true;
	}

    /**
     * Specific and non-specific reinsurance searches therefore always produce the same criteria.
     */
    private boolean setCriteriosBusquedaEspecificaReaseguro(AqVector atributos, AqVector operadores, AqVector valores, AqDocumento criterios) {
		// Como en dividendos, la busqueda especifica toma los mismos criterios opcionales
		return setCriteriosBusquedaNoEspecificaReaseguro(atributos, operadores, valores, criterios);
	}
	
	// Para el criterio de Busqueda Específico
	//el DocumentoID es obligatorio
	public boolean setCriteriosBusquedaEspecifica(AqVector atributos, AqVector operadores, AqVector valores, AqDocumento criterios) {

		//"NumCliente"
		if (criterios.getNumCliente() != null
			&& !criterios.getNumCliente().trim().equals("")) {
			// The client number is optional here, but the document ID is required: without it the
			// method falls through to the error at its end.
			atributos.add("NumCliente");
			operadores.add("=");
			valores.add(criterios.getNumCliente());
		}

		//criterio documentoid ... la carpeta documento
		if (criterios.getDocumentoID() != null
			&& !criterios.getDocumentoID().trim().equals("")) {
			// Same "Num" plus folder name as in the add rules, e.g. "NumPoliza".
			atributos.add(
				"Numero".trim().substring(0, 3) + criterios.getCarpetaDocumento());
			operadores.add("=");
			valores.add(criterios.getDocumentoID());

			// The version is required only for the exact folder "Poliza" when getBusquedaVersion()
			// is 0. Any other value skips the version entirely.
			if (criterios
				.getCarpetaDocumento()
				.compareTo("Poliza")
				== 0
				&& criterios.getBusquedaVersion() == 0) { //Si se está buscando por ID de Versión
				if (criterios.getVersion() == null
					|| criterios.getVersion().trim().equals("")
					|| criterios.getVersion().length() != 5) {
					System.out.println(
						"Version No informada" + criterios.getVersion());
					errorURL(errorCM);
					return false;
				} else {
					atributos.add("Version");
					operadores.add("=");
					valores.add(criterios.getVersion());
				}
			}

			//Se necesita incluir el Consecutivo si se proporcionó
			if (criterios.isBusquedaEspecifica()) {
				// When reached through setCriteriosBusqueda this flag is always true, so the else
				// branch below runs only when this public method is called directly.
				if (criterios.isConConsecutivo()) {
					if (criterios.getConsecutivo() == null
						|| criterios.getConsecutivo().trim().equals("")
						|| criterios.getConsecutivo().compareTo("000") == 0
						|| criterios.getConsecutivo().length() != 3) {
						System.out.println(
							"Consecutivo No informado"
								+ criterios.getConsecutivo());
						errorURL(errorCM);
						return false;
					} else {
						atributos.add("Consec");
						operadores.add("=");
						valores.add(criterios.getConsecutivo());
					}
				}
			} else {

				// On that direct path, document type (length 3) and entry date (length 10) become
				// required instead of the consecutive.
				if (criterios.getTipoDocumento() == null
					|| criterios.getTipoDocumento().trim().equals("")
					|| criterios.getTipoDocumento().length() != 3) {
					System.out.println(
						"Tipo de Documento No informado"
							+ criterios.getTipoDocumento());
					errorURL(errorCM);
					return false;
				} else {
					atributos.add("TipodeDocto");
					operadores.add("=");
					valores.add(criterios.getTipoDocumento());
				}

				if (criterios.getFechaEntrada() == null
					|| criterios.getFechaEntrada().trim().equals("")
					|| criterios.getFechaEntrada().length() != 10) {
					System.out.println(
						"Fecha de Entrada No informada"
							+ criterios.getFechaEntrada());
					errorURL(errorCM);
					return false;
				} else {
					atributos.add("FechaEntrada");
					operadores.add("=");
					valores.add(criterios.getFechaEntrada());
				}
			}
			return true;

		} //fin de de si existe Documento ID

		// Reached only when the document ID is null or blank.
		System.out.println("DocumentoID No informado" + criterios.getDocumentoID());
		errorURL(errorCM);
		return false;

	}

	public boolean setCriteriosBusquedaNoEspecifica(
		AqVector atributos,
		AqVector operadores,
		AqVector valores, AqDocumento criterios) {
		//todos los elementos son opcionales
		//no validamos los criterios de búsqueda

		//CRITERIO "NumCliente"
		if (criterios.getNumCliente() != null
			&& !criterios.getNumCliente().trim().equals("")) {
			atributos.add("NumCliente");
			operadores.add("=");
			valores.add(criterios.getNumCliente());
		}

		//criterio documentoid ... la carpeta documento
		if (criterios.getDocumentoID() != null
			&& !criterios.getDocumentoID().trim().equals("")) {
			atributos.add(
				"Numero".trim().substring(0, 3) + criterios.getCarpetaDocumento());
			operadores.add("=");
			valores.add(criterios.getDocumentoID());
		}

		//CARPETA POLIZA
		if (criterios.getCarpetaDocumento().compareTo("Poliza")
			== 0) {
			// Any version whose length is not 5 is skipped silently rather than rejected, and the
			// same holds for the consecutive, type and date checks below.
			if (criterios.getVersion() != null
				&& !criterios.getVersion().trim().equals("")
				&& criterios.getVersion().length() == 5) {
				atributos.add("Version");
				operadores.add("=");
				valores.add(criterios.getVersion());
			}
		}

		//CONSECUTIVO
		if (criterios.getConsecutivo() != null
			&& !criterios.getConsecutivo().trim().equals("")
			&& criterios.getConsecutivo().compareTo("000") != 0
			&& criterios.getConsecutivo().length() == 3) {
			// The consecutive is added only when it is exactly 3 characters and not "000", e.g.
			// "002" is added and "000" is left out.
			atributos.add("Consec");
			operadores.add("=");
			valores.add(criterios.getConsecutivo());
		}

		//TIPO DE DOCUMENTO
		if (criterios.getTipoDocumento() != null
			&& !criterios.getTipoDocumento().trim().equals("")
			&& criterios.getTipoDocumento().length() == 3) {
			atributos.add("TipodeDocto");
			operadores.add("=");
			valores.add(criterios.getTipoDocumento());
		}

		//FECHA ENTRADA
		if (criterios.getFechaEntrada() != null
			&& !criterios.getFechaEntrada().trim().equals("")
			&& criterios.getFechaEntrada().length() == 10) {
			atributos.add("FechaEntrada");
			operadores.add("=");
			valores.add(criterios.getFechaEntrada());
		}

		// Always true, so a search with no fields still produces a message with empty criteria.
		return true;

	}

	public String setEntidad(String carpeta) {
		// Como setNuevaEntidad, normalizando tambien la entidad de reaseguro
		String entidad = setNuevaEntidad(carpeta);
		// Reinsurance folders in any case are written with the exact AqCtes.CM_IDENTIDADREA
		// spelling, e.g. an upper-case variant becomes the constant's form.
		if (entidad != null && entidad.equalsIgnoreCase(AqCtes.CM_IDENTIDADREA)) {
			entidad = AqCtes.CM_IDENTIDADREA;
		}
		return entidad;
	}

	public String setNuevaEntidad(String carpeta) {
		String entidad = null;
		if (carpeta != null && !carpeta.equals("")) {
			//Se verifica si el tipo de Documento es DIVIDENDOS
			if (carpeta.equalsIgnoreCase(idEntidadDividendo)) {
				// Normalizes the dividends folder's case, e.g. "DIVIDENDO" becomes "Dividendo".
				// Other folders pass through unchanged, and null or empty gives null.
				entidad = idEntidadDividendo;
			} else {
				entidad = carpeta;
			}
		}
		return entidad;
	}
	
    public boolean setNuevosValores(AqVector atributos, AqVector operadores, AqVector valores, AqDocumento criterios) {
		String carpeta = criterios.getCarpetaDocumento();
		// Dividends and reinsurance folders have their own new-value fields. The folder is read
		// without a null check, so a null folder throws.
		if (carpeta.equalsIgnoreCase(idEntidadDividendo))
			return setNuevosValoresDividendos(atributos, operadores, valores, criterios);
		if (carpeta.equalsIgnoreCase(AqCtes.CM_IDENTIDADREA))
			return setNuevosValoresReaseguro(atributos, operadores, valores, criterios);

		// Las demas carpetas: solo los nuevos valores que se dieron
		if (criterios.getNuevoNumCliente() != null && !criterios.getNuevoNumCliente().trim().equals("")){
			atributos.add("NumCliente");
			operadores.add("=");
			valores.add(criterios.getNuevoNumCliente());
		}
		if (criterios.getNuevoDocumentoID() != null && !criterios.getNuevoDocumentoID().trim().equals("")){
			// El numero toma el nombre de la carpeta en que queda el documento
			String carpetaFinal = setNuevaEntidad(criterios.getNuevaCarpetaDocumento());
			// The attribute follows the folder the document ends in: with a new folder "Endoso" it
			// is "NumEndoso", otherwise "Num" plus the current folder.
			atributos.add("Numero".trim().substring(0, 3) + (carpetaFinal != null ? carpetaFinal : carpeta));
			operadores.add("=");
			valores.add(criterios.getNuevoDocumentoID());
		}
		if (criterios.getNuevaVersion() != null && !criterios.getNuevaVersion().trim().equals("")){
			atributos.add("Version");
			operadores.add("=");
			valores.add(criterios.getNuevaVersion());
		}
		if (criterios.getNuevoConsecutivo() != null && !criterios.getNuevoConsecutivo().trim().equals("")){
			atributos.add("Consec");
			operadores.add("=");
			valores.add(criterios.getNuevoConsecutivo());
		}
		if (criterios.getNuevoTipoDocumento() != null && !criterios.getNuevoTipoDocumento().trim().equals("")){
			atributos.add("TipodeDocto");
			operadores.add("=");
			valores.add(criterios.getNuevoTipoDocumento());
		}
		// There is no null test here, so a null new date throws; the composing methods' catch then
		// returns null for the whole message.
		if (criterios.getNuevaFechaEntrada().length() == 10){
			atributos.add("FechaEntrada");
			operadores.add("=");
			valores.add(criterios.getNuevaFechaEntrada());
		}
		return true;
    } 

    /**
     * Adds only the dividends fields that have a new value; the new date is added only when it is
     * exactly 10 characters.
     */
    private boolean setNuevosValoresDividendos(AqVector atributos, AqVector operadores, AqVector valores, AqDocumento criterios) {

		if (criterios.getNuevaLineaNegocio() != null && !criterios.getNuevaLineaNegocio().trim().equals("")){
			atributos.add(LINEANEGOCIO);
			operadores.add("=");       
			valores.add(criterios.getNuevaLineaNegocio());		   	  
        }
	   	   
		if (criterios.getNuevoContrato() != null && !criterios.getNuevoContrato().trim().equals("")){
			atributos.add(CONTRATO);
			operadores.add("=");       
			valores.add(criterios.getNuevoContrato());		   	  
        }

		if (criterios.getNuevoNumeroMovimiento() != null && !criterios.getNuevoNumeroMovimiento().trim().equals("")){
			atributos.add(NUMEROMOVIMIENTO);
			operadores.add("=");       
			valores.add(criterios.getNuevoNumeroMovimiento());		   	  
        }

		if (criterios.getNuevoTipoReporte() != null && !criterios.getNuevoTipoReporte().trim().equals("")){
			atributos.add(TIPOREPORTE);
			operadores.add("=");       
			valores.add(criterios.getNuevoTipoReporte());		   	  
        }

		// Unlike the generic and reinsurance paths, a null new date is tolerated here.
		if (criterios.getNuevaFechaEntrada() != null && !criterios.getNuevaFechaEntrada().trim().equals("") && criterios.getNuevaFechaEntrada().length() == 10){
			atributos.add(FECHA);
			operadores.add("=");       
			valores.add(criterios.getNuevaFechaEntrada());		   	  
        }

		return true;
    }
    
    /**
     * Adds the reinsurance fields that have a new value, with attribute names from AqCtes.
     */
    private boolean setNuevosValoresReaseguro(AqVector atributos, AqVector operadores, AqVector valores, AqDocumento criterios) {
		if (criterios.getNuevoNumPagoRea() != null && !criterios.getNuevoNumPagoRea().trim().equals("")){
			atributos.add(AqCtes.CM_NUMPAGOREA);
			operadores.add("=");
			valores.add(criterios.getNuevoNumPagoRea());
		}
		if (criterios.getNuevoCdFiliac() != null && !criterios.getNuevoCdFiliac().trim().equals("")){
			atributos.add(AqCtes.CM_CDFILIAC);
			operadores.add("=");
			valores.add(criterios.getNuevoCdFiliac());
		}
		if (criterios.getNuevoTipoDocumento() != null && !criterios.getNuevoTipoDocumento().trim().equals("")){
			atributos.add(AqCtes.CM_TIPDOCREA);
			operadores.add("=");
			valores.add(criterios.getNuevoTipoDocumento());
		}
		// As in the generic path, this length call has no null test.
		if (criterios.getNuevaFechaEntrada().length() == 10){
			atributos.add(AqCtes.CM_FECHA);
			operadores.add("=");
			valores.add(criterios.getNuevaFechaEntrada());
		}
		return true;
    }	   

     public String setReemplazo() {
       // Every message is sent with the replace flag set to "SI".
       return "SI"; //Reemplazo Activado     
     }

     public String setUsuario(String usuario) {
			// Returns the user code unchanged; every compose method passes
			// AqSistema.getCdUsuario() here.
			return(usuario);  
     }

//method that checks the validity of the file name type
private  int validaNombreArchivo(String  nombreArchivo) {
	// Returns 0 for an accepted extension and 1 otherwise. The caller must first make sure the
	// name contains a dot.
	int ret = 1; // error by default upon a failure
    
	//extract the extension
	String extension = nombreArchivo.substring(nombreArchivo.lastIndexOf('.'));
        
	// The extension includes the dot and is compared case-insensitively against ten accepted
	// types. E.g. "acta.PDF" gives ".PDF" and returns 0, while "datos.tar.gz" gives ".gz" and
	// returns 1.
	if ( extension.equalsIgnoreCase(".pdf") ) return 0;
	if ( extension.equalsIgnoreCase(".ppt") ) return 0; 
	if ( extension.equalsIgnoreCase(".xls") ) return 0; 
	if ( extension.equalsIgnoreCase(".doc") ) return 0;
	if ( extension.equalsIgnoreCase(".txt") ) return 0;
	if ( extension.equalsIgnoreCase(".tiff") ) return 0;
	if ( extension.equalsIgnoreCase(".tif") ) return 0;
	if ( extension.equalsIgnoreCase(".jpg") ) return 0;
	if ( extension.equalsIgnoreCase(".jpeg") ) return 0;
	if ( extension.equalsIgnoreCase(".gif") ) return 0;
	
	//regresa indicador
	return ret;	
}

//Method that shows a message
private void muestraErrorContent(String Texto){
    // Shows free text instead of a coded message, so a message built from a code can be shown with
    // arguments such as the file name.
    AqObjMensaje error = new AqObjMensaje();
    error.setDsMensaje(Texto);
    // Severity 1 and the display argument 10 are passed as they stand; errorURL uses the same
    // display argument.
    error.setSeveridad((byte) 1);
    AqCajaMensaje caja = new AqCajaMensaje(AqSistema.getVentanaMarco());
    caja.mostrar(error, (short) 10);   
}
	

}
