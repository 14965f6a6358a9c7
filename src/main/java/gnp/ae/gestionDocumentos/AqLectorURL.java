/*
 * Parses the plain-text replies of the document manager into AqDocumento and
 * AqMsjVtaBusquedaDocumentos objects. leerURLBusqueda and leerURLOperacion take an
 * AqMensajeGestionDocumental and read counts with leerEntero. The search path splits the reply
 * into records and hands each one to leerDocumento or leerDocumentoReaseguro. Those readers find
 * each key, take the text up to the next '~' and turn the date into a number with tratarFecha. A
 * record reader that hits an error prints it and returns null, so a result array can hold null
 * entries.
 */
package gnp.ae.gestionDocumentos;

import gnp.ae.aplicacion.AqCtes;

import java.util.StringTokenizer;

/**
 *  Clase encargada de decodificar el mensaje url 
 * 
 */

public class AqLectorURL
{
    /**
     * Set to true by leerVariable when it reaches the end of its input without finding '~';
     * nothing here sets it back to false, and it is shared by every call on the instance.
     */
    boolean finURL = false;
    boolean errorLectura = false;

    /**
     *  Método para leer un documento 
     * 
     */

    public AqDocumento leerDocumento(String input, String Entidad)
    {
         
        try
        {
            errorLectura = false;
            AqDocumento documento = new AqDocumento();

            int posInicial = -1;
            int posFinal = -1;
            String temporal = "";

            boolean poliza = false;
            boolean siniestro = false;

            // Each field is found by searching the whole record for its key, so the first
            // occurrence wins; the value starts one character after the key and runs to the next
            // '~' or to the end. For "NumCliente=123~NumPoliza=45" the key is at 0, '~' is at 14,
            // and substring(11, 14) gives "123". A missing key makes the whole record null.
            posInicial = input.indexOf("NumCliente");
            if (posInicial < 0) 
               return null;
            // When no '~' follows, indexOf gives -1 and posFinal becomes posInicial - 1, which the
            // next check turns into the end of the input.
            posFinal = posInicial + input.substring(posInicial).indexOf('~');

            if (posFinal < posInicial)
               posFinal = input.length();
            temporal = input.substring(posInicial + "NumCliente".length() + 1, posFinal);
            documento.setNumCliente(temporal.trim());

            String indicador = "";

            // Entidad picks the key for the document id: NumeroPoliza reads NumPoliza,
            // NumeroSiniestro reads NumSiniestro, and any other value reads NumRecibo; a null
            // Entidad throws and the record reads as null.
            if (Entidad.equalsIgnoreCase("NumeroPoliza"))
            {
                poliza = true;
                siniestro = false;
                indicador = "NumPoliza";
            }
            else if (Entidad.equalsIgnoreCase("NumeroSiniestro"))
            {
                siniestro = true;
                poliza = false;
                indicador = "NumSiniestro";
            }
            else
                indicador = "NumRecibo";

            
            posInicial = input.indexOf(indicador);
            if (posInicial < 0)
               return null;
            posFinal = posInicial + input.substring(posInicial).indexOf('~');

            if (posFinal < posInicial)
               posFinal = input.length();
            temporal = input.substring(posInicial + indicador.length() + 1, posFinal);
            documento.setDocumentoID(temporal.trim());

            // Only policies read a Version key, and for them it is required.
            if (poliza)
            {

                posInicial = input.indexOf("Version");
                if (posInicial < 0)
                   return null;
                posFinal = posInicial + input.substring(posInicial).indexOf('~');
                if (posFinal < posInicial)
                   posFinal = input.length();
                temporal = input.substring(posInicial + "Version".length() + 1, posFinal);
                documento.setVersion(temporal.trim());
            }

            posInicial = input.indexOf("TipodeDocto");
            if (posInicial < 0)
               return null;
            posFinal = posInicial + input.substring(posInicial).indexOf('~');
            if (posFinal < posInicial)
               posFinal = input.length();
            temporal = input.substring(posInicial + "TipodeDocto".length() + 1, posFinal);
            documento.setTipoDocumento(temporal.trim());

            posInicial = input.indexOf("FechaEntrada");
            if (posInicial < 0)
               return null;
            posFinal = posInicial + input.substring(posInicial).indexOf('~');
            if (posFinal < posInicial)
               posFinal = input.length();
            temporal = input.substring(posInicial + "FechaEntrada".length() + 1, posFinal);
            // tratarFecha gives 0 for an empty value and -1 when it cannot parse it; in both cases
            // the entry date stays unset but the document is still returned.
            int fecha = tratarFecha(temporal);
            if (fecha > 0)
               documento.setFechaEntrada(fecha);

            posInicial = input.indexOf("Consec");
            if (posInicial < 0)
               return null;
            posFinal = posInicial + input.substring(posInicial).indexOf('~');
            if (posFinal < 0 || posFinal <= posInicial)
               posFinal = input.length();
            temporal = input.substring(posInicial + "Consec".length() + 1, posFinal);
            documento.setConsecutivo(temporal.trim());

            return documento;
       }
       catch (Exception e)
       {
           // A key at the very end of the record with nothing after it makes substring start past
           // the end and throw, which lands here and yields null.
           System.out.println("Excepcion en el metodo leerDocumento de la clase AqLectorURL: " + e);
           return null;
       }
    }


     
    
    public AqDocumento leerDocumentoReaseguro(String input, String Entidad)
    {
        // Como leerDocumento, con los atributos de reaseguro; todos son obligatorios
        try
        {
            AqDocumento documento = new AqDocumento();
            // The folder is fixed before parsing, so the null-folder check in leerURLBusqueda
            // leaves it alone.
            documento.setCarpetaDocumento(AqCtes.CM_IDENTIDADREA);
            // The order here matches the indexes used below: 0 goes to setNumPagoRea, 1 to
            // setCdFiliac, 2 to setTipoDocumento and 3 to tratarFecha.
            String[] atributos = {AqCtes.CM_NUMPAGOREA, AqCtes.CM_CDFILIAC, AqCtes.CM_TIPDOCREA, AqCtes.CM_FECHA};
            String[] leidos = new String[atributos.length];
            for (int i = 0; i < atributos.length; i++)
            {
                int posInicial = input.indexOf(atributos[i]);
                if (posInicial < 0)
                   return null;
                int posFinal = posInicial + input.substring(posInicial).indexOf('~');
                // A single posFinal <= posInicial test covers the missing '~' case, since posFinal
                // then equals posInicial - 1.
                if (posFinal <= posInicial)
                   posFinal = input.length();
                leidos[i] = input.substring(posInicial + atributos[i].length() + 1, posFinal).trim();
            }
            documento.setNumPagoRea(leidos[0]);
            documento.setCdFiliac(leidos[1]);
            documento.setTipoDocumento(leidos[2]);
            int fecha = tratarFecha(leidos[3]);
            if (fecha > 0)
               documento.setFechaEntrada(fecha);
            return documento;
        }
        catch (Exception e)
        {
            System.out.println("Excepcion en el metodo leerDocumentoReaseguro de la clase AqLectorURL: " + e);
            return null;
        }
    }


    public AqMsjVtaBusquedaDocumentos leerURLBusqueda(AqMensajeGestionDocumental msg)
    {
        // El mensaje trae "Documentos encontrados: N." y despues los registros separados por
        // CARACTER_SEPARADOR_REGISTROS, o el texto de que no existen documentos
        AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
        // An empty array is set first so the early return, for a missing count or for the
        // no-documents text, still gives callers a non-null array.
        mensajeVta.setDocumentos(new AqDocumento[0]);
        String mensaje = msg.getMensaje().toString();
        int posicion = mensaje.indexOf(AqCtes.CM_MSG_CONSULTA);
        if (posicion < 0 || mensaje.indexOf(AqCtes.CM_MSG_NO_EXISTEN_DOCUMENTOS) >= 0)
            return mensajeVta;
        String datos = mensaje.substring(posicion + AqCtes.CM_MSG_CONSULTA.length());
        // leerEntero reads the digits right after the count text; if there are none, nuOcurre
        // becomes 0.
        mensajeVta.setNuOcurre(leerEntero(datos));
        // Drops everything up to and including the first end-of-message character; if that
        // character is missing, indexOf gives -1 and the +1 keeps the whole text.
        datos = datos.substring(datos.indexOf(AqCtes.CARACTER_FIN_MENSAJE) + 1);
        StringTokenizer registros = new StringTokenizer(datos, AqCtes.CARACTER_SEPARADOR_REGISTROS);
        // countTokens sizes the array before any token is taken, so each loop pass consumes
        // exactly one record.
        AqDocumento[] documentos = new AqDocumento[registros.countTokens()];
        for (int i = 0; i < documentos.length; i++)
        {
            String registro = registros.nextToken();
            // Reinsurance records go to leerDocumentoReaseguro; any other entity is prefixed with
            // "Numero", so entity Poliza becomes NumeroPoliza and reads the NumPoliza key.
            if (msg.getEntidad().equalsIgnoreCase(AqCtes.CM_IDENTIDADREA))
                documentos[i] = leerDocumentoReaseguro(registro, msg.getEntidad());
            else
                documentos[i] = leerDocumento(registro, "Numero" + msg.getEntidad());
            // A record that failed to parse stays null in the array; the others get the message's
            // entity as their folder when they have none.
            if (documentos[i] != null && documentos[i].getCarpetaDocumento() == null)
                documentos[i].setCarpetaDocumento(msg.getEntidad());
        }
        mensajeVta.setDocumentos(documentos);
        return mensajeVta;
    }



    public AqMsjVtaBusquedaDocumentos leerURLOperacion(AqMensajeGestionDocumental msg)
    {
        // nuOcurre toma la cuenta que el Content Manager da de la operacion; un alta cuenta el
        // documento insertado y "no existen documentos" cuenta 0
        AqMsjVtaBusquedaDocumentos mensajeVta = new AqMsjVtaBusquedaDocumentos();
        String mensaje = msg.getMensaje().toString();
        // Each text that is found overwrites nuOcurre, so when several appear the later one in
        // this array wins; its count is the digits between the text and the next end-of-message
        // character after it.
        String[] textos = {AqCtes.CM_MSG_BORRADOS, AqCtes.CM_MSG_BORRADOS_PARA_ALTA, AqCtes.CM_MSG_CONSULTA,
                           AqCtes.CM_MSG_DOCUMENTO_ADJUNTO, AqCtes.CM_MSG_MODIFICADOS};
        for (int i = 0; i < textos.length; i++)
        {
            int posicion = mensaje.indexOf(textos[i]);
            if (posicion >= 0)
                mensajeVta.setNuOcurre(leerEntero(mensaje.substring(posicion + textos[i].length(),
                                       mensaje.indexOf(AqCtes.CARACTER_FIN_MENSAJE, posicion))));
        }
        // These checks run after the loop and override its count, and the no-documents check runs
        // last, so it wins over an insertion.
        if (mensaje.indexOf(AqCtes.CM_MSG_INSERTADO) >= 0)
            mensajeVta.setNuOcurre(1);
        if (mensaje.indexOf(AqCtes.CM_MSG_NO_EXISTEN_DOCUMENTOS) >= 0)
            mensajeVta.setNuOcurre(0);
        return mensajeVta;
    }




    //Lee la variable nombre
    public String leerVariable(String input)
    {
        char caracter = ' ';
        String var = "";
        int caract;
        // pos is local and starts at 0, so repeated calls on the same input return the same
        // prefix.
        int pos = 0;

        try
        {
            // Lee hasta el caracter '~' o hasta el final de la cadena (-1)
            while ((caract = (pos < input.length()) ? input.charAt(pos) : -1) != -1 && caract != '~')
            {
                caracter = (char)caract;
                var += caracter;
                pos++;
            }
            // si el corte indico fin ya que no se encontro el caracter de marca

            if (caract == -1)
                finURL = true;

            // For "abc~def" the result is "abc" and finURL is unchanged; for "abc" or "" the whole
            // input is returned and finURL becomes true. A null input throws and yields null.
            return var;
           }
        catch (Exception e)
        {
            System.out.println("Excepcion metodo leerVariable: " + e);
            return null;
        }
    }

     // metodo que devuelve la fecha con el formato AAAAMMDD
    public int tratarFecha(String fecha)
    {
        // Se espera la fecha como entrada en formato : AAAA-MM-DD
        
            if (fecha != null && !fecha.equals(""))
            {
                try
                {
                    // Characters 0-3, 5-6 and 8-9 become year, month and day; the separators at 4
                    // and 7 are skipped without a check and anything past index 9 is ignored. A
                    // value shorter than 10 characters, or with non-digits in those places, throws
                    // and yields -1.
                    String anio = fecha.substring(0, 4);
                    String mes = fecha.substring(5, 7);
                    String dia = fecha.substring(8, 10);
                    String fechaS = anio + mes + dia;
                    return Integer.parseInt(fechaS);
                }
                catch (Exception e)
                {
                    System.out.println("Excepcion metodo tratarFecha de la clase AqLectorURL " + e);
                  return -1;
                }
            }
            else
                return 0;
      }

    // Metodo para pasar la string leida a un numero
    public int leerEntero(String datos)
    {
        char caracter = ' ';
        String var = "";
        int caract;
        int valor = 0;
        // Lee los digitos iniciales hasta el primer caracter no numerico
        try
        {
            // Setting i to the length ends the loop at the first non-digit, so "37. Documentos"
            // keeps "37" and returns 37.
            for (int i = 0; i < datos.length(); i++)
            {
                caract = datos.charAt(i);
                if (caract >= '0' && caract <= '9')
                {
                    caracter = (char)caract;
                    var += caracter;
                    
                }
                else
                    i = datos.length(); 
            }
            // With no leading digit var is empty and parseInt throws, as it also does when the
            // digits exceed the int range; both cases return 0.
            valor = Integer.parseInt(var);
         }
        catch (Exception e)
        {
            System.out.println("Excepcion metodo leerEntero: " + e);
            return 0;
        }
        return valor;
      }

   }
