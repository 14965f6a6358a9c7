package gnp.ae.gestionDocumentos;

import java.io.File;
import java.util.ArrayList;

public class AqGestionDocumentosStub {

    public String generaDocumento(AqMensajeGestionDocumental msg) {

        String mime = "";
        if (!msg.isMimeTypeEmpty()) {
            mime = msg.getMimeType().toString().trim();
        }

        String Path = getPathDocumento();
        (new File(Path)).mkdir();
        String Archivo = new StringBuffer(Path).append("objeto").append(mime).toString();
        if (!msg.isObjetoNull()) {
            boolean existe = AqArchivosIO.exists(Archivo);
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

    public int abrirDocumento(String URL, int modalidad) {
        int ret = 921;
        if (URL != null && (URL.indexOf('"') >= 0 || URL.indexOf('\r') >= 0 || URL.indexOf('\n') >= 0)) {
            System.out.print(new StringBuffer("Excepcion en abrirDocumento").append("URL no valida").toString());
            return 913;
        }
        String[] aplicacion = new String[] {"cmd", "/C", "start", "\"\"", new StringBuffer("\"").append(URL).append("\"").toString()};

        if (modalidad == 0)
            ret = 0;
        try {
            Runtime r = Runtime.getRuntime();
            Process proc = r.exec(aplicacion);
            if (modalidad == 1) {
                proc.waitFor();
                ret = proc.exitValue();
            } else {
                ret = 0;
            }
            return ret;
        } catch (Exception e) {
            System.out.print(new StringBuffer("Excepcion en abrirDocumento").append(e.toString()).toString());
        }
        return 913;
    }

    public AqMsjVtaBusquedaDocumentos altaDocumentoDividendos(AqMsjIdaBusquedaDocumentos criterios, byte bytesDocumento[]) {
        throw new Error("Problema de compilación no resuelto: \n\tAqCtesError.CM_ERR_OBTENER_DOCUMENTO no se puede resolver\n");
    }

    public AqMsjVtaBusquedaDocumentos altaDocumentoReaseguro(AqMsjIdaBusquedaDocumentos criterios, byte bytesDocumento[]) {
        throw new Error("Problema de compilación no resuelto: \n\tAqCtesError.CM_ERR_OBTENER_DOCUMENTO no se puede resolver\n");
    }

    public AqMsjVtaBusquedaDocumentos altaDocumento(AqMsjIdaBusquedaDocumentos criterios) {
        throw new Error("Problema de compilación no resuelto: \n\tAqCtesError.CM_ERR_OBTENER_DOCUMENTO no se puede resolver\n");
    }

    public AqMsjVtaBusquedaDocumentos bajaDocumento(AqMsjIdaBusquedaDocumentos criterios) {
        try {
            AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
            AqConfiguradorDocumentos confDoc = new AqConfiguradorDocumentos();
            String xmlBaja = confDoc.componerXMLBaja(criterios.getDocumento());
            if (xmlBaja != null) {
                String Servidor = confDoc.getServidor(true);
                String path = confDoc.obtenerDirectorioDocumentos(true);
                String TargetURI = new StringBuffer("http://").append(Servidor).append(path).toString();
                AqMensajeGestionDocumental msg = llamadoWebService(xmlBaja, true, TargetURI);
                if (msg.isErrorEmpty()) {
                    AqLectorURL lectorURL = new AqLectorURL();
                    mensajeVta = lectorURL.leerURLOperacion(msg);
                    mensajeVta.setCderror(2);
                } else {
                    mensajeVta.setCderror(6040);
                    System.out.println(getMensajeErrorPeticion(msg));
                }
            }
            return mensajeVta;
        } catch (Exception e) {
            System.out.println(new StringBuffer("Excepción en el método bajaDocumento").append(e).toString());
        }
        AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
        mensajeVta.setCderror(921);
        return mensajeVta;
    }

    public AqMsjVtaBusquedaDocumentos buscarDocumentos(AqMsjIdaBusquedaDocumentos criterios) {
        try {
            AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
            AqConfiguradorDocumentos confDoc = new AqConfiguradorDocumentos();
            String xmlBusqueda = confDoc.componerXMLBusqueda(criterios.getDocumento());
            if (xmlBusqueda == null)
                mensajeVta.setCderror(3);
            String Servidor = confDoc.getServidor(true);
            String path = confDoc.obtenerDirectorioDocumentos(true);
            String TargetURI = new StringBuffer("http://").append(Servidor).append(path).toString();
            AqMensajeGestionDocumental msg = llamadoWebService(xmlBusqueda, true, TargetURI);
            if (msg.isErrorEmpty()) {
                AqLectorURL lectorURL = new AqLectorURL();
                mensajeVta = lectorURL.leerURLBusqueda(msg);
                mensajeVta.setCderror(2);
            } else {
                mensajeVta.setCderror(6040);
                System.out.println(getMensajeErrorPeticion(msg));
            }
            return mensajeVta;
        } catch (Exception e) {
            System.out.println(new StringBuffer("Excepción en el método buscarDocumentos de la clase AqGestionDocumentosStub").append(e).toString());
        }
        AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
        mensajeVta.setCderror(921);
        return mensajeVta;
    }

    public String getPathDocumento() {
        String Path = new StringBuffer(String.valueOf(System.getProperty("user.home"))).append(File.separator).append("Temp").append(File.separator).toString();
        return Path;
    }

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


        if (result.length() > 0) {
            AqInterpretaMensajeGestionDocumental interprete = new AqInterpretaMensajeGestionDocumental();
            ArrayList mensajes = new ArrayList(1);
            mensajes = interprete.interpretaMensajes(result);
            if (mensajes.size() > 0) {
                msg = (AqMensajeGestionDocumental) mensajes.get(0);
            }
        }
        return msg;
    }

    public AqMsjVtaBusquedaDocumentos modificarDocumento(AqMsjIdaBusquedaDocumentos criterios) {
        try {
            AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
            AqConfiguradorDocumentos confDoc = new AqConfiguradorDocumentos();
            String xmlModificacion = confDoc.componerXMLModificacion(criterios.getDocumento());

            if (xmlModificacion == null)
                mensajeVta.setCderror(3);
            String Servidor = confDoc.getServidor(true);
            String path = confDoc.obtenerDirectorioDocumentos(true);
            String TargetURI = new StringBuffer("http://").append(Servidor).append(path).toString();
            AqMensajeGestionDocumental msg = llamadoWebService(xmlModificacion, true, TargetURI);
            if (msg == null)
                mensajeVta.setCderror(3);
            else
            if (msg.isErrorEmpty()) {
                AqLectorURL lectorURL = new AqLectorURL();
                mensajeVta = lectorURL.leerURLOperacion(msg);
                mensajeVta.setCderror(2);
            } else {
                mensajeVta.setCderror(6040);
                System.out.println(getMensajeErrorPeticion(msg));
            }
            return mensajeVta;
        } catch (Exception e) {
            System.out.println(new StringBuffer("Excepción en el método modificarDocumento ").append(e).toString());
        }
        AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
        mensajeVta.setCderror(921);
        return mensajeVta;
    }

    public AqMsjVtaBusquedaDocumentos reindexarDocumento(AqMsjIdaBusquedaDocumentos criterios) {
        try {
            AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
            AqConfiguradorDocumentos confDoc = new AqConfiguradorDocumentos();
            String xmlModificacion = confDoc.componerXMLModificacion(criterios.getDocumento());

            if (xmlModificacion == null)
                mensajeVta.setCderror(3);
            String Servidor = confDoc.getServidor(true);
            String path = confDoc.obtenerDirectorioDocumentos(true);
            String TargetURI = new StringBuffer("http://").append(Servidor).append(path).toString();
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
                mensajeVta.setCderror(6040);
            }
            return mensajeVta;
        } catch (Exception e) {
            System.out.println(new StringBuffer("Excepción en el método reindexarDocumento ").append(e).toString());
        }
        AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
        mensajeVta.setCderror(921);
        return mensajeVta;
    }

    public AqMsjVtaBusquedaDocumentos visualizarDocumento(AqMsjIdaBusquedaDocumentos criterios) {
        try {
            AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
            AqConfiguradorDocumentos confDoc = new AqConfiguradorDocumentos();
            String xmlVisualizar = confDoc.componerXMLVisualizacion(criterios.getDocumento());
            if (xmlVisualizar != null) {
                int funcion = 0;
                String Servidor = confDoc.getServidor(false);
                String path = confDoc.obtenerDirectorioDocumentos(false);
                String TargetURI = new StringBuffer("http://").append(Servidor).append(path).toString();
                System.out.println(new StringBuffer("TargetURI = ").append(TargetURI).toString());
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
                    System.out.println(new StringBuffer("URL =").append(URL).toString());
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
            System.out.println(new StringBuffer("Excepción en el método visualizarDocumento").append(e).toString());
            muestraErrorContent("CM: Ocurrió un error al obtener informacion de documentos");
        }
        return null;
    }

    public String getMensajeErrorPeticion(AqMensajeGestionDocumental msg) {
        throw new Error("Problemas de compilación no resueltos: \n\tAqCtesError.CM_ERR_ARCHIVO_NO_EXISTE no se puede resolver\n\tAqCtesError.CM_ERR_XML_INCORRECTO no se puede resolver\n\tAqCtesError.CM_ERR_INESPERADO no se puede resolver\n\tAqCtesError.CM_ERR_CONEXION no se puede resolver\n\tAqCtesError.CM_ERR_CONEXION_ALTA no se puede resolver\n\tAqCtesError.CM_ERR_CONEXION_CONSULTA no se puede resolver\n\tAqCtesError.CM_ERR_CONEXION_BAJA no se puede resolver\n\tAqCtesError.CM_ERR_CONEXION_MODIFICA no se puede resolver\n\tAqCtesError.CM_ERR_CONEXION_VER no se puede resolver\n\tAqCtesError.CM_ERR_CONSULTA no se puede resolver\n\tAqCtesError.CM_ERR_BORRADO no se puede resolver\n\tAqCtesError.CM_ERR_MODIFICACION no se puede resolver\n\tAqCtesError.CM_ERR_ALTA no se puede resolver\n\tAqCtesError.CM_ERR_VER no se puede resolver\n\tAqCtesError.CM_ERR_NO_DOCUMENTOS no se puede resolver\n\tAqCtesError.CM_ERR_MAS_DOCUMENTOS no se puede resolver\n\tAqCtesError.CM_ERR_OBTENER_DOCUMENTO no se puede resolver\n\tAqCtesError.CM_ERR_ARCHIVO_NO_ENVIADO no se puede resolver\n\tAqCtesError.CM_ERR_VALORES_NO_ENVIADOS no se puede resolver\n\tAqCtesError.CM_ERR_VALORES_NO_ENVIADOS2 no se puede resolver\n");
    }

    private void muestraErrorContent(String Texto) {
        System.out.println(Texto);
    }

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
                String TargetURI = new StringBuffer("http://").append(Servidor).append(path).toString();
                AqMensajeGestionDocumental msg = llamadoWebService(xmlCopiado, true, TargetURI);
                if (msg.isErrorEmpty()) {
                    AqLectorURL lectorURL = new AqLectorURL();
                    mensajeVta = lectorURL.leerURLBusqueda(msg);
                    mensajeVta.setCderror(2);
                } else {
                    mensajeVta.setCderror(6040);
                    System.out.println(getMensajeErrorPeticion(msg));
                }
            }
            return mensajeVta;
        } catch (Exception e) {
            System.out.println(new StringBuffer("Excepción en el método copiaDocumento de la clase AqGestionDocumentosStub").append(e).toString());
        }
        AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
        mensajeVta.setCderror(921);
        return mensajeVta;
    }
}
