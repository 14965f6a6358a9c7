/*
 * Wraps each document operation (create, delete, search, modify, reindex, view, copy and logoff)
 * as an XML request sent over HTTP to the document server, and turns the reply into a response
 * object with a numeric error code. Each operation asks AqConfiguradorDocumentos for the request
 * XML and for the server and directory that make up the target URI. It then hands both to
 * llamadoWebService, which keeps only the first message parsed from the reply. A parsed message
 * with an empty error gives code 2 and data read by AqLectorURL, a non-empty error gives
 * ERROR_CONTENT_MANAGER and a logged text, and a missing XML or reply gives 3. generaDocumento and
 * abrirDocumento handle the local side: they write a returned document under the user's Temp
 * folder and launch a URL through the Windows shell.
 */
package gnp.ae.gestionDocumentos;

import gnp.ae.aplicacion.AqCtesError;
import gnp.ae.aplicacion.AqObjMensaje;
import gnp.ae.presentacion.AqVector;
import gnp.ae.presentacion.ventanaMarco.AqSistema;

import java.io.File;
import java.util.ArrayList;

public class AqGestionDocumentosStub {

    /**
     * Writes the message's document bytes to a file named "objeto" plus the trimmed MIME text in
     * the Temp folder, creating the folder first. For example, a MIME of ".pdf" gives
     * ".../Temp/objeto.pdf". The path is returned even when the message carries no object and
     * nothing is written.
     */
    public String generaDocumento(AqMensajeGestionDocumental msg) {

        String mime = "";
        if (!msg.isMimeTypeEmpty()) {
            mime = msg.getMimeType().toString().trim();
        }

        String Path = getPathDocumento();
        (new File(Path)).mkdir();
        String Archivo = Path + "objeto" + mime;
        if (!msg.isObjetoNull()) {
            boolean existe = AqArchivosIO.exists(Archivo);
            // Every call with the same MIME type reuses one file name, so a file left by an
            // earlier call is removed before the new bytes are written.
            if (existe) {
                try {
                    // Reintenta el borrado hasta que se confirme
                    while ( true ) {
                        int borrado = AqArchivosIO.delete(Archivo);
                        if (borrado == 1)
                            break ;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AqArchivosIO.writeFile(msg.getObjeto(), Archivo);
        }
        return Archivo;
    }

    /**
     * Runs "cmd /C start" on the URL. With modalidad 1 it waits and returns the process exit code,
     * and with any other value it returns 0 as soon as the process starts. A URL containing a
     * double quote, CR or LF is rejected with CM_ERROR_VER before anything runs, since such
     * characters would end the quoted argument early or split the command line.
     */
    public int abrirDocumento(String URL, int modalidad) {
        int ret = AqCtesError.CM_ERROR_DESCONOCIDO;
        if (URL != null && (URL.indexOf('"') >= 0 || URL.indexOf('\r') >= 0 || URL.indexOf('\n') >= 0)) {
            System.out.print("Excepcion en abrirDocumento" + "URL no valida");
            return AqCtesError.CM_ERROR_VER;
        }
        // start takes its first quoted argument as the window title, so the empty "\"\"" fills
        // that slot and the quoted URL is read as the target.
        String[] aplicacion = new String[] {"cmd", "/C", "start", "\"\"", "\"" + URL + "\""};

        if (modalidad == 0)
            ret = 0;
        try {
            Process proc = Runtime.getRuntime().exec(aplicacion);
            if (modalidad == 1) {
                proc.waitFor();
                ret = proc.exitValue();
            } else {
                ret = 0;
            }
            return ret;
        } catch (Exception e) {
            System.out.print("Excepcion en abrirDocumento" + e);
        }
        return AqCtesError.CM_ERROR_VER;
    }

    /**
     * Embeds the document bytes through the dividend-specific XML composer. altaDocumentoReaseguro
     * and altaDocumento differ from it only in which composer builds the XML, and all three send
     * through enviarAlta.
     */
    public AqMsjVtaBusquedaDocumentos altaDocumentoDividendos(AqMsjIdaBusquedaDocumentos criterios, byte bytesDocumento[]) {
        return enviarAlta(new AqConfiguradorDocumentos().componerXMLAltaDividendos(criterios.getDocumento(), bytesDocumento));
    }

    public AqMsjVtaBusquedaDocumentos altaDocumentoReaseguro(AqMsjIdaBusquedaDocumentos criterios, byte bytesDocumento[]) {
        return enviarAlta(new AqConfiguradorDocumentos().componerXMLAltaReaseguro(criterios.getDocumento(), bytesDocumento));
    }

    public AqMsjVtaBusquedaDocumentos altaDocumento(AqMsjIdaBusquedaDocumentos criterios) {
        return enviarAlta(new AqConfiguradorDocumentos().componerXMLAlta(criterios.getDocumento()));
    }

    /**
     * Envia un alta como bajaDocumento envia una baja. Sin XML, o con el codigo de error que
     * AqConfiguradorDocumentos devuelve en su lugar, no se envia nada y el resultado es 3.
     */
    private AqMsjVtaBusquedaDocumentos enviarAlta(String xmlAlta) {
        try {
            AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
            if (xmlAlta == null || xmlAlta.equals(AqCtesError.CM_ERR_OBTENER_DOCUMENTO) || xmlAlta.equals(AqCtesError.CM_ERR_ARCHIVO_NO_ENVIADO)) {
                mensajeVta.setCderror(3);
                return mensajeVta;
            }
            AqConfiguradorDocumentos confDoc = new AqConfiguradorDocumentos();
            // Passing true selects the server and directory used by every operation here except
            // visualizarDocumento, which passes false.
            String Servidor = confDoc.getServidor(true);
            String path = confDoc.obtenerDirectorioDocumentos(true);
            String TargetURI = "http://" + Servidor + path;
            AqMensajeGestionDocumental msg = llamadoWebService(xmlAlta, true, TargetURI);
            if (msg == null)
                mensajeVta.setCderror(3);
            else
            if (msg.isErrorEmpty()) {
                AqLectorURL lectorURL = new AqLectorURL();
                // The reader builds the response from the parsed message, and code 2 is set after
                // it so that it replaces any code the reader assigned.
                mensajeVta = lectorURL.leerURLOperacion(msg);
                mensajeVta.setCderror(2);
            } else {
                mensajeVta.setCderror(AqCtesError.ERROR_CONTENT_MANAGER);
                System.out.println(getMensajeErrorPeticion(msg));
            }
            return mensajeVta;
        } catch (Exception e) {
            System.out.println("Excepción en el método altaDocumento" + e);
        }
        AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
        mensajeVta.setCderror(AqCtesError.CM_ERROR_DESCONOCIDO);
        return mensajeVta;
    }

    /**
     * Follows the same send-and-read flow as enviarAlta. When componerXMLBaja returns null,
     * however, the response is returned without any error code set by this method, since only the
     * non-null branch assigns one.
     */
    public AqMsjVtaBusquedaDocumentos bajaDocumento(AqMsjIdaBusquedaDocumentos criterios) {
        try {
            AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
            AqConfiguradorDocumentos confDoc = new AqConfiguradorDocumentos();
            String xmlBaja = confDoc.componerXMLBaja(criterios.getDocumento());
            if (xmlBaja != null) {
                String Servidor = confDoc.getServidor(true);
                String path = confDoc.obtenerDirectorioDocumentos(true);
                String TargetURI = "http://" + Servidor + path;
                AqMensajeGestionDocumental msg = llamadoWebService(xmlBaja, true, TargetURI);
                if (msg == null)
                    mensajeVta.setCderror(3);
                else
                if (msg.isErrorEmpty()) {
                    AqLectorURL lectorURL = new AqLectorURL();
                    mensajeVta = lectorURL.leerURLOperacion(msg);
                    mensajeVta.setCderror(2);
                } else {
                    mensajeVta.setCderror(AqCtesError.ERROR_CONTENT_MANAGER);
                    System.out.println(getMensajeErrorPeticion(msg));
                }
            }
            return mensajeVta;
        } catch (Exception e) {
            System.out.println("Excepción en el método bajaDocumento" + e);
        }
        AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
        mensajeVta.setCderror(AqCtesError.CM_ERROR_DESCONOCIDO);
        return mensajeVta;
    }

    /**
     * Same flow as the other operations, but the reply is read with leerURLBusqueda. Search and
     * copy use that reader, while create, delete, modify and reindex use leerURLOperacion.
     */
    public AqMsjVtaBusquedaDocumentos buscarDocumentos(AqMsjIdaBusquedaDocumentos criterios) {
        try {
            AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
            AqConfiguradorDocumentos confDoc = new AqConfiguradorDocumentos();
            String xmlBusqueda = confDoc.componerXMLBusqueda(criterios.getDocumento());
            if (xmlBusqueda == null) {
                mensajeVta.setCderror(3);
                return mensajeVta;
            }
            String Servidor = confDoc.getServidor(true);
            String path = confDoc.obtenerDirectorioDocumentos(true);
            String TargetURI = "http://" + Servidor + path;
            AqMensajeGestionDocumental msg = llamadoWebService(xmlBusqueda, true, TargetURI);
            if (msg == null)
                mensajeVta.setCderror(3);
            else
            if (msg.isErrorEmpty()) {
                AqLectorURL lectorURL = new AqLectorURL();
                mensajeVta = lectorURL.leerURLBusqueda(msg);
                mensajeVta.setCderror(2);
            } else {
                mensajeVta.setCderror(AqCtesError.ERROR_CONTENT_MANAGER);
                System.out.println(getMensajeErrorPeticion(msg));
            }
            return mensajeVta;
        } catch (Exception e) {
            System.out.println("Excepción en el método buscarDocumentos de la clase AqGestionDocumentosStub" + e);
        }
        AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
        mensajeVta.setCderror(AqCtesError.CM_ERROR_DESCONOCIDO);
        return mensajeVta;
    }

    /**
     * The result always ends with a separator, so a file name can be appended directly. For
     * example, user.home "/home/u" on a "/" system gives "/home/u/Temp/".
     */
    public String getPathDocumento() {
        return System.getProperty("user.home") + File.separator + "Temp" + File.separator;
    }

    /**
     * Sends the XML to URL through AqClienteWS and parses the reply text. The result is null when
     * the client returns null, when it throws (result stays empty), or when the reply has no
     * complete NUMEROMENSAJE block. Otherwise it is the first parsed message, and any later
     * messages are dropped.
     */
    public AqMensajeGestionDocumental llamadoWebService(String xml, boolean WS_Sincrono, String URL) {
        String result = "";
        AqMensajeGestionDocumental msg = null;
        try {
			AqClienteWS cliente = new AqClienteWS(URL);
			result = cliente.wsClienteWSCM(xml, URL);

        } catch (Exception exp) {
            exp.printStackTrace();
        }

        if (result == null)
            return null;


        // An empty reply skips parsing and leaves msg null, which every caller treats as failure
        // code 3.
        if (result.length() > 0) {
            AqInterpretaMensajeGestionDocumental interprete = new AqInterpretaMensajeGestionDocumental();
            ArrayList mensajes = interprete.interpretaMensajes(result);
            if (mensajes.size() > 0) {
                msg = (AqMensajeGestionDocumental) mensajes.get(0);
            }
        }
        return msg;
    }

    /**
     * Sends the XML from componerXMLModificacion and reads the reply with leerURLOperacion. A null
     * XML gives code 3 without contacting the server.
     */
    public AqMsjVtaBusquedaDocumentos modificarDocumento(AqMsjIdaBusquedaDocumentos criterios) {
        try {
            AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
            AqConfiguradorDocumentos confDoc = new AqConfiguradorDocumentos();
            String xmlModificacion = confDoc.componerXMLModificacion(criterios.getDocumento());

            if (xmlModificacion == null) {
                mensajeVta.setCderror(3);
                return mensajeVta;
            }
            String Servidor = confDoc.getServidor(true);
            String path = confDoc.obtenerDirectorioDocumentos(true);
            String TargetURI = "http://" + Servidor + path;
            AqMensajeGestionDocumental msg = llamadoWebService(xmlModificacion, true, TargetURI);
            if (msg == null)
                mensajeVta.setCderror(3);
            else
            if (msg.isErrorEmpty()) {
                AqLectorURL lectorURL = new AqLectorURL();
                mensajeVta = lectorURL.leerURLOperacion(msg);
                mensajeVta.setCderror(2);
            } else {
                mensajeVta.setCderror(AqCtesError.ERROR_CONTENT_MANAGER);
                System.out.println(getMensajeErrorPeticion(msg));
            }
            return mensajeVta;
        } catch (Exception e) {
            System.out.println("Excepción en el método modificarDocumento " + e);
        }
        AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
        mensajeVta.setCderror(AqCtesError.CM_ERROR_DESCONOCIDO);
        return mensajeVta;
    }

    /**
     * Builds its request with componerXMLModificacion, as modificarDocumento does, and handles the
     * reply the same way. On a server error it prints the message before setting
     * ERROR_CONTENT_MANAGER.
     */
    public AqMsjVtaBusquedaDocumentos reindexarDocumento(AqMsjIdaBusquedaDocumentos criterios) {
        try {
            AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
            AqConfiguradorDocumentos confDoc = new AqConfiguradorDocumentos();
            String xmlModificacion = confDoc.componerXMLModificacion(criterios.getDocumento());

            if (xmlModificacion == null) {
                mensajeVta.setCderror(3);
                return mensajeVta;
            }
            String Servidor = confDoc.getServidor(true);
            String path = confDoc.obtenerDirectorioDocumentos(true);
            String TargetURI = "http://" + Servidor + path;
            AqMensajeGestionDocumental msg = llamadoWebService(xmlModificacion, true, TargetURI);
            if (msg == null)
                mensajeVta.setCderror(3);
            else
            if (msg.isErrorEmpty()) {
                AqLectorURL lectorURL = new AqLectorURL();
                mensajeVta = lectorURL.leerURLOperacion(msg);
                mensajeVta.setCderror(2);
            } else {
                System.out.println(getMensajeErrorPeticion(msg));
                mensajeVta.setCderror(AqCtesError.ERROR_CONTENT_MANAGER);
            }
            return mensajeVta;
        } catch (Exception e) {
            System.out.println("Excepción en el método reindexarDocumento " + e);
        }
        AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
        mensajeVta.setCderror(AqCtesError.CM_ERROR_DESCONOCIDO);
        return mensajeVta;
    }

    /**
     * Uses the false configuration for server and directory. On success it opens the returned URL
     * with abrirDocumento and sets 2, and each failure prints a message and sets 3. An exception
     * makes the method return null rather than a response object, unlike the other operations.
     */
    public AqMsjVtaBusquedaDocumentos visualizarDocumento(AqMsjIdaBusquedaDocumentos criterios) {
        try {
            AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
            AqConfiguradorDocumentos confDoc = new AqConfiguradorDocumentos();
            String xmlVisualizar = confDoc.componerXMLVisualizacion(criterios.getDocumento());
            if (xmlVisualizar != null) {
                String Servidor = confDoc.getServidor(false);
                String path = confDoc.obtenerDirectorioDocumentos(false);
                String TargetURI = "http://" + Servidor + path;
                System.out.println("TargetURI = " + TargetURI);
                AqMensajeGestionDocumental msg = llamadoWebService(xmlVisualizar, false, TargetURI);
                if (msg == null) {
                    muestraErrorContent("CM: Error de configuración de tablas");
                    mensajeVta.setCderror(3);
                } else
                if (!msg.isErrorEmpty()) {
                    muestraErrorContent(getMensajeErrorPeticion(msg));
                    mensajeVta.setCderror(3);
                } else {
                    String URL = msg.getURL();
                    System.out.println("URL =" + URL);
                    // Mode 0 returns 0 once the shell process starts, so code 2 here confirms only
                    // that the launch succeeded, not that the document opened.
                    int resultado = abrirDocumento(URL, 0);
                    if (resultado == 0)
                        mensajeVta.setCderror(2);
                    else {
                        muestraErrorContent("CM: Ocurrió un error al obtener informacion de documentos");
                        mensajeVta.setCderror(3);
                    }
                }
            } else {
                muestraErrorContent("CM: La codificación del archivo XML no es correcta.");
                mensajeVta.setCderror(3);
            }
            return mensajeVta;
        } catch (Exception e) {
            System.out.println("Excepción en el método visualizarDocumento" + e);
            muestraErrorContent("CM: Ocurrió un error al obtener informacion de documentos");
        }
        return null;
    }

    public String getMensajeErrorPeticion(AqMensajeGestionDocumental msg) {
        // Cada codigo de error del Content Manager tiene su mensaje CM_ERROR_* en la tabla de AE
        String[] errores = {AqCtesError.CM_ERR_ARCHIVO_NO_EXISTE, AqCtesError.CM_ERR_XML_INCORRECTO, AqCtesError.CM_ERR_INESPERADO,
            AqCtesError.CM_ERR_CONEXION, AqCtesError.CM_ERR_CONEXION_ALTA, AqCtesError.CM_ERR_CONEXION_CONSULTA,
            AqCtesError.CM_ERR_CONEXION_BAJA, AqCtesError.CM_ERR_CONEXION_MODIFICA, AqCtesError.CM_ERR_CONEXION_VER,
            AqCtesError.CM_ERR_CONSULTA, AqCtesError.CM_ERR_BORRADO, AqCtesError.CM_ERR_MODIFICACION, AqCtesError.CM_ERR_ALTA,
            AqCtesError.CM_ERR_VER, AqCtesError.CM_ERR_NO_DOCUMENTOS, AqCtesError.CM_ERR_MAS_DOCUMENTOS,
            AqCtesError.CM_ERR_OBTENER_DOCUMENTO, AqCtesError.CM_ERR_ARCHIVO_NO_ENVIADO, AqCtesError.CM_ERR_VALORES_NO_ENVIADOS,
            AqCtesError.CM_ERR_VALORES_NO_ENVIADOS2};
        // This array is parallel to errores: the code at index i of errores maps to the message
        // number at the same index, so both arrays must stay in the same order and length.
        int[] mensajes = {AqCtesError.CM_ERROR_ARCHIVO_NO_EXISTE, AqCtesError.CM_ERROR_XML_INCORRECTO, AqCtesError.CM_ERROR_INESPERADO,
            AqCtesError.CM_ERROR_CONEXION, AqCtesError.CM_ERROR_CONEXION_ALTA, AqCtesError.CM_ERROR_CONEXION_CONSULTA,
            AqCtesError.CM_ERROR_CONEXION_BAJA, AqCtesError.CM_ERROR_CONEXION_MODIFICA, AqCtesError.CM_ERROR_CONEXION_VER,
            AqCtesError.CM_ERROR_CONSULTA, AqCtesError.CM_ERROR_BORRADO, AqCtesError.CM_ERROR_MODIFICACION, AqCtesError.CM_ERROR_ALTA,
            AqCtesError.CM_ERROR_VER, AqCtesError.CM_ERROR_NO_DOCUMENTOS, AqCtesError.CM_ERROR_MAS_DOCUMENTOS,
            AqCtesError.CM_ERROR_OBTENER_DOCUMENTO, AqCtesError.CM_ERROR_ARCHIVO_NO_ENVIADO, AqCtesError.CM_ERROR_VALORES_NO_ENVIADOS,
            AqCtesError.CM_ERROR_VALORES_NO_ENVIADOS2};
        String error = msg.getError().toString().trim();
        int coMensaje = AqCtesError.CM_ERROR_DESCONOCIDO;
        // The loop does not stop at the first match, so if two entries held the same text the
        // later one would win. An error text matching no entry keeps CM_ERROR_DESCONOCIDO.
        for (int i = 0; i < errores.length; i++) {
            if (errores[i].equals(error))
                coMensaje = mensajes[i];
        }
        // The message number, the "AE" key and the raw error text are passed to AqObjMensaje, and
        // its description text is returned for logging.
        return new AqObjMensaje(coMensaje, "AE", error).getDsMensaje();
    }

    /**
     * Termina la sesion del usuario en el Content Manager.
     * @return 2 si el Content Manager la acepta, 3 en otro caso
     */
    public int logoff() {
        try {
            // The request is built by opening the header, which yields the ident used by the body
            // writer, then writing a "logoff" body with the current user and empty vectors, and
            // closing the header before print produces the text.
            AqSyncXMLWriter xmlmgr = AqGeneraMensajeXML.creaStreamXML();
            int ident = AqGeneraMensajeXML.writeheaderXML(xmlmgr);
            AqGeneraMensajeXML.EscribeMensajeXML(xmlmgr, ident, "logoff", "SI", AqSistema.getCdUsuario(), "",
                                                 new AqVector(), new AqVector(), new AqVector(), "", "");
            AqGeneraMensajeXML.CloseHeaderXML(xmlmgr, 0);
            AqConfiguradorDocumentos confDoc = new AqConfiguradorDocumentos();
            String TargetURI = "http://" + confDoc.getServidor(true) + confDoc.obtenerDirectorioDocumentos(true);
            AqMensajeGestionDocumental msg = llamadoWebService(xmlmgr.print(), true, TargetURI);
            // A null reply and a reply carrying an error both fall through to 3.
            if (msg != null && msg.isErrorEmpty())
                return 2;
        } catch (Exception e) {
            System.out.println("Excepción en el método logoff" + e);
        }
        return 3;
    }

    /**
     * Failure texts from visualizarDocumento are only printed to standard output.
     */
    private void muestraErrorContent(String Texto) {
        System.out.println(Texto);
    }

    /**
     * Sends the XML from componerXMLCopiado and reads a successful reply with leerURLBusqueda, as
     * a search does. A null XML gives 3 without contacting the server.
     */
    public AqMsjVtaBusquedaDocumentos copiaDocumentos(AqMsjIdaBusquedaDocumentos criterios) {
        try {
            AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
            AqConfiguradorDocumentos confDoc = new AqConfiguradorDocumentos();
            String xmlCopiado = confDoc.componerXMLCopiado(criterios.getDocumento());
            if (xmlCopiado == null)
                mensajeVta.setCderror(3);
            else {
                String Servidor = confDoc.getServidor(true);
                String path = confDoc.obtenerDirectorioDocumentos(true);
                String TargetURI = "http://" + Servidor + path;
                AqMensajeGestionDocumental msg = llamadoWebService(xmlCopiado, true, TargetURI);
                if (msg == null)
                    mensajeVta.setCderror(3);
                else
                if (msg.isErrorEmpty()) {
                    AqLectorURL lectorURL = new AqLectorURL();
                    mensajeVta = lectorURL.leerURLBusqueda(msg);
                    mensajeVta.setCderror(2);
                } else {
                    mensajeVta.setCderror(AqCtesError.ERROR_CONTENT_MANAGER);
                    System.out.println(getMensajeErrorPeticion(msg));
                }
            }
            return mensajeVta;
        } catch (Exception e) {
            System.out.println("Excepción en el método copiaDocumento de la clase AqGestionDocumentosStub" + e);
        }
        AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
        mensajeVta.setCderror(AqCtesError.CM_ERROR_DESCONOCIDO);
        return mensajeVta;
    }
}
