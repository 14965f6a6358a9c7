/*
 * Splits a server reply into NUMEROMENSAJE blocks and turns each one into an
 * AqMensajeGestionDocumental using plain substring searches rather than an XML parser. Each field
 * reader looks for its own opening and closing tags within the block. A reader returns empty text,
 * or null for the document bytes, when its tag pair is missing or the closing tag comes first.
 */
package gnp.ae.gestionDocumentos;

import gnp.ae.aplicacion.AqCtes;

import java.util.ArrayList;

public class AqInterpretaMensajeGestionDocumental {

    public ArrayList interpretaMensajes(String datosEntrada) {
        return procesaXMLRespuesta(datosEntrada);
    }

    private ArrayList procesaXMLRespuesta(String datosEntrada) {
        ArrayList mensajes = new ArrayList();
        int posicion = 0;
        int posFinal = 0;
        String temporal = "";
        String datos = datosEntrada;
        while (datos.length() > 0) {
            // The offset 15 is the length of "<NUMEROMENSAJE>", so a missing opening tag leaves
            // posicion at 14. For example, "<NUMEROMENSAJE>a</NUMEROMENSAJE>" gives posicion 15
            // and posFinal 16, which extracts "a" and leaves nothing after skipping the
            // 16-character closing tag.
            posicion = datos.indexOf("<NUMEROMENSAJE>") + 15;
            posFinal = datos.indexOf("</NUMEROMENSAJE>");
            if (posFinal > posicion) {
                temporal = datos.substring(posicion, posFinal);
                mensajes.add(interpretaMensaje(temporal));
                posFinal += 16;
                datos = datos.substring(posFinal);
            } else
            if (posFinal == -1)
                datos = "";
            else
                datos = datos.substring(posFinal + 16);
        }

        return mensajes;
    }

    /**
     * Every field is read independently from the same block text, so tag order inside a block does
     * not matter.
     */
    private AqMensajeGestionDocumental interpretaMensaje(String datosEntrada) {
        AqMensajeGestionDocumental mensaje = new AqMensajeGestionDocumental();
        mensaje.appendError(leeErrorXML(datosEntrada));
        mensaje.setObjeto(leeObjetoXML(datosEntrada));
        mensaje.setMimeType(leeMimeTypeXML(datosEntrada));
        mensaje.appendMensaje(leeMensajeXML(datosEntrada));

        mensaje.setAtributos(leeAtributosXML(datosEntrada));
        mensaje.setURL(leeUrlXML(datosEntrada));
        mensaje.setEntidad(leeEntidadXML(datosEntrada));
        return mensaje;
    }

    /**
     * Returns the MENSAJE text followed by each REGISTRO body, with each body closed by the record
     * separator. For example,
     * "<MENSAJE>ok</MENSAJE><REGISTRO>r1</REGISTRO><REGISTRO>r2</REGISTRO>" gives "ok", "r1",
     * separator, "r2", separator. Scanning stops at the first REGISTRO pair that is missing or out
     * of order.
     */
    private static StringBuffer leeMensajeXML(String datosEntrada) {
        int posicion = datosEntrada.indexOf("<MENSAJE>") + 9;
        int posFinal = datosEntrada.indexOf("</MENSAJE>");
        StringBuffer temp = new StringBuffer("");
        if (posFinal > posicion)
            temp.append(datosEntrada.substring(posicion, posFinal));
        String datos = datosEntrada;
        int tamanoDatos = datos.length();
        while (tamanoDatos > 0) {
            posicion = datos.indexOf("<REGISTRO>") + 10;
            posFinal = datos.indexOf("</REGISTRO>");
            if (posFinal > posicion) {
                temp.append(datos.substring(posicion, posFinal));
                temp.append(AqCtes.CARACTER_SEPARADOR_REGISTROS);
                datos = datos.substring(posFinal + 11);
                tamanoDatos = datos.length();
            } else {
                tamanoDatos = 0;
            }
        }

        return temp;
    }

    private static byte[] leeObjetoXML(String datosEntrada) {
        StringBuffer sb = new StringBuffer("");
        // Adding 9 skips the CDATA marker, so posicion greater than 8 means the marker was found,
        // since a missing marker gives -1 + 9 = 8.
        int posicion = datosEntrada.indexOf("<![CDATA[") + 9;
        int posicionFinal = datosEntrada.indexOf("]]></DOCUMENTO>");
        if (posicion > 8)
            sb.append(datosEntrada.substring(posicion, posicionFinal));
        if (sb.length() > 0) {
            // The text between the CDATA marker and "]]></DOCUMENTO>" is Base64 and is decoded
            // into the document bytes, and an empty section yields null.
            return AqArchivosIO.decodificarDatosBase64(sb.toString());
        } else {
            return null;
        }
    }

    private static String leeMimeTypeXML(String datosEntrada) {
        // The text runs from the first "." anywhere in the block up to "</MIME>", so the returned
        // value keeps its leading dot, as in ".pdf". generaDocumento appends it directly to the
        // file name.
        int posicion = datosEntrada.indexOf(".");
        int posFinal = datosEntrada.indexOf("</MIME>");
        String temp = "";
        if (posFinal > posicion)
            temp = datosEntrada.substring(posicion, posFinal);
        return temp;
    }

    private static String leeErrorXML(String datosEntrada) {
        // The offset 7 skips "<ERROR>". The result is empty text when there is no error pair,
        // which is the case the stub treats as success.
        int posicion = datosEntrada.indexOf("<ERROR>") + 7;
        int posFinal = datosEntrada.indexOf("</ERROR>");
        String temp = "";
        if (posFinal > posicion)
            temp = datosEntrada.substring(posicion, posFinal);
        return temp;
    }

    private static String leeUrlXML(String datosEntrada) {
        int posicion = datosEntrada.indexOf("<URL>") + 5;
        int posFinal = datosEntrada.indexOf("</URL>");
        String temp = "";
        if (posFinal > posicion)
            temp = datosEntrada.substring(posicion, posFinal);
        // Only the URL is trimmed, because abrirDocumento passes it directly to the shell.
        return temp.trim();
    }

    private static String leeAtributosXML(String datosEntrada) {
        int posicion = datosEntrada.indexOf("<ATRIBUTOS>") + 11;
        int posFinal = datosEntrada.indexOf("</ATRIBUTOS>");
        String temp = "";
        if (posFinal > posicion)
            temp = datosEntrada.substring(posicion, posFinal);
        return temp;
    }

    private static String leeEntidadXML(String datosEntrada) {
        int posicion = datosEntrada.indexOf("<ENTIDAD>") + 9;
        int posFinal = datosEntrada.indexOf("</ENTIDAD>");
        String temp = "";
        if (posFinal > posicion)
            temp = datosEntrada.substring(posicion, posFinal);
        return temp;
    }
}
