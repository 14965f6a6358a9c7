package gnp.ae.gestionDocumentos;

/**
 *  Clase encargada de decodificar el mensaje url 
 * 
 */

public class AqLectorURL
{
    /**
     * Set to true only by leerVariable, when it reaches the end of the input without finding '~';
     * nothing in this class sets it back to false.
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

            // Each key is located at its first occurrence anywhere in input, so the keys can come
            // in any order.
            posInicial = input.indexOf("NumCliente");
            if (posInicial < 0) 
               return null;
            posFinal = posInicial + input.substring(posInicial).indexOf('~');

            if (posFinal < 0)
               posFinal = input.length();
            // The +1 skips the one separator character after the key. For example,
            // "NumCliente=00123 ~" gives "00123".
            temporal = input.substring(posInicial + "NumCliente".length() + 1, posFinal);
            documento.setNumCliente(temporal.trim());

            String indicador = "";

            // An Entidad other than the two names below, compared case-insensitively, is read as a
            // receipt number. A null Entidad throws and ends in the catch, so the result is null.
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

            if (posFinal < 0) 
               posFinal = input.length();
            temporal = input.substring(posInicial + indicador.length() + 1, posFinal);
            documento.setDocumentoID(temporal.trim());

            // Version is required, and read, only for policies.
            if (poliza)
            {

                posInicial = input.indexOf("Version");
                if (posInicial < 0)
                   return null;
                posFinal = posInicial + input.substring(posInicial).indexOf('~');
                if (posFinal < 0) 
                   posFinal = input.length();
                temporal = input.substring(posInicial + "Version".length() + 1, posFinal);
                documento.setVersion(temporal.trim());
            }

            posInicial = input.indexOf("TipodeDocto");
            if (posInicial < 0)
               return null;
            posFinal = posInicial + input.substring(posInicial).indexOf('~');
            if (posFinal < 0) 
               posFinal = input.length();
            temporal = input.substring(posInicial + "TipodeDocto".length() + 1, posFinal);
            documento.setTipoDocumento(temporal.trim());

            posInicial = input.indexOf("FechaEntrada");
            if (posInicial < 0)
               return null;
            posFinal = posInicial + input.substring(posInicial).indexOf('~');
            if (posFinal < 0) 
               posFinal = input.length();
            temporal = input.substring(posInicial + "FechaEntrada".length() + 1, posFinal);
            int fecha = tratarFecha(temporal);
            // An empty date gives 0 and a malformed one gives -1, so in both cases the document
            // keeps its default date.
            if (fecha > 0)
               documento.setFechaEntrada(fecha);

            posInicial = input.indexOf("Consec");
            if (posInicial < 0)
               return null;
            // If no '~' follows, indexOf returns -1, so posFinal becomes posInicial - 1. The
            // second test catches that and takes the value to the end of input.
            posFinal = posInicial + input.substring(posInicial).indexOf('~');
            if (posFinal < 0 || posFinal <= posInicial)
               posFinal = input.length();
            temporal = input.substring(posInicial + "Consec".length() + 1, posFinal);
            documento.setConsecutivo(temporal.trim());

            return documento;
       }
       catch (Exception e)
       {
           System.out.println("Excepcion en el metodo leerDocumento de la clase AqLectorURL: " + e);
           return null;
       }
    }


     
    
    public AqDocumento leerDocumentoReaseguro(String input, String Entidad)
    {
        throw new Error("Problemas de compilaci\u00f3n no resueltos: \n\tAqCtes.CM_IDENTIDADREA no se puede resolver\n\tAqCtes.CM_NUMPAGOREA no se puede resolver\n\tAqCtes.CM_NUMPAGOREA no se puede resolver\n\tAqCtes.CM_CDFILIAC no se puede resolver\n\tAqCtes.CM_CDFILIAC no se puede resolver\n\tAqCtes.CM_TIPDOCREA no se puede resolver\n\tAqCtes.CM_TIPDOCREA no se puede resolver\n\tAqCtes.CM_FECHA no se puede resolver\n\tAqCtes.CM_FECHA no se puede resolver\n");
    }


    public AqMsjVtaBusquedaDocumentos leerURLBusqueda(AqMensajeGestionDocumental msg)
    {
        throw new Error("Problemas de compilaci\u00f3n no resueltos: \n\tAqCtes.CM_MSG_CONSULTA no se puede resolver\n\tAqCtes.CARACTER_SEPARADOR_REGISTROS no se puede resolver\n\tAqCtes.CM_IDENTIDADREA no se puede resolver\n\tAqCtes.CM_MSG_NO_EXISTEN_DOCUMENTOS no se puede resolver\n");
    }



    public AqMsjVtaBusquedaDocumentos leerURLOperacion(AqMensajeGestionDocumental msg)
    {
        throw new Error("Problemas de compilaci\u00f3n no resueltos: \n\tAqCtes.CM_MSG_BORRADOS no se puede resolver\n\tAqCtes.CM_MSG_BORRADOS no se puede resolver\n\tAqCtes.CARACTER_FIN_MENSAJE no se puede resolver\n\tAqCtes.CM_MSG_BORRADOS_PARA_ALTA no se puede resolver\n\tAqCtes.CM_MSG_BORRADOS_PARA_ALTA no se puede resolver\n\tAqCtes.CARACTER_FIN_MENSAJE no se puede resolver\n\tAqCtes.CM_MSG_CONSULTA no se puede resolver\n\tAqCtes.CM_MSG_CONSULTA no se puede resolver\n\tAqCtes.CARACTER_FIN_MENSAJE no se puede resolver\n\tAqCtes.CM_MSG_DOCUMENTO_ADJUNTO no se puede resolver\n\tAqCtes.CM_MSG_DOCUMENTO_ADJUNTO no se puede resolver\n\tAqCtes.CARACTER_FIN_MENSAJE no se puede resolver\n\tAqCtes.CM_MSG_INSERTADO no se puede resolver\n\tAqCtes.CM_MSG_MODIFICADOS no se puede resolver\n\tAqCtes.CM_MSG_MODIFICADOS no se puede resolver\n\tAqCtes.CARACTER_FIN_MENSAJE no se puede resolver\n\tAqCtes.CM_MSG_NO_EXISTEN_DOCUMENTOS no se puede resolver\n");
    }




    //Lee la variable nombre
    public String leerVariable(String input)
    {
        char caracter = ' ';
        String var = "";
        int caract;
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
                    int fechaI;
                    String anio = fecha.substring(0, 4);
                    String mes = fecha.substring(5, 7);
                    String dia = fecha.substring(8, 10);
                    String fechaS = anio + mes + dia;
                    Integer int_fecha = new Integer(fechaS);
                    fechaI = int_fecha.intValue();
                    return fechaI;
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
            valor = (Integer.valueOf(var)).intValue();
         }
        catch (Exception e)
        {
            System.out.println("Excepcion metodo leerEntero: " + e);
            return 0;
        }
        return valor;
      }

   }
