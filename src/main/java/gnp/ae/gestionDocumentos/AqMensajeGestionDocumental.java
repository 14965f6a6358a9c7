/*
 * Holds one exchange with the document manager: the reply text and the error text as growable
 * buffers, a binary object with its MIME type, the entity, the attribute text and a URL. Every
 * accessor except getURL and setURL locks on the instance, so those calls from different threads
 * do not interleave. getMensaje and getError hand out the buffer itself, so appends made through
 * it bypass that lock. AqLectorURL reads the reply through getMensaje and the entity through
 * getEntidad.
 */
package gnp.ae.gestionDocumentos;

public class AqMensajeGestionDocumental
{
    private StringBuffer Mensaje = new StringBuffer("");
    private byte[] Objeto;
    private String MimeType;
    private StringBuffer Error;    
    private String Entidad;  
    private String Atributos;
    private String URL;

    /**
     * Starts MimeType, Error, Atributos and Entidad empty and Objeto null, so the isXEmpty and
     * isObjetoNull checks work on a fresh instance; URL stays null until setURL.
     */
    public AqMensajeGestionDocumental()
    {
        setObjeto(null);
        setMimeType("");
        Error = new StringBuffer("");
        setAtributos("");
        setEntidad("");
    }

    public StringBuffer getMensaje()
    {
        synchronized(this)
        {
                return Mensaje;
        }
    }

     public String getMimeType()
    {
        synchronized(this)
        {
            return MimeType;
        }
    }
    public byte[] getObjeto()
    {
        synchronized(this)
        {
            return Objeto;
        }
    }

     /**
      * Returns the same array as getObjeto, not a copy.
      */
     public byte[] getBytesObjeto()
    {
        synchronized(this)
        {
            return Objeto;
        }
    }

    public boolean isMensajeEmpty()
    {
        synchronized(this)
        {
            return Mensaje.length() == 0;
        }
    }

    public boolean isErrorEmpty()
    {
        synchronized (this)
        {
            return Error.length() == 0;
        }
    }

    /**
     * Throws NullPointerException if setMimeType was given null; isEntidadEmpty and
     * isAtributosEmpty behave the same way after a null set.
     */
    public boolean isMimeTypeEmpty()
    {
        synchronized(this)
        {
            return MimeType.length()==0;
        }
    }

    public boolean isEntidadEmpty()
    {
        synchronized(this)
        {
            return Entidad.length()==0;
        }
    }

    public boolean isAtributosEmpty()
    {
        synchronized(this)
        {
            return Atributos.length()==0;
        }
    }

    public boolean isObjetoNull()
    {
        synchronized(this)
        {
            return Objeto==null;
        }
    }

    public void appendMensaje(String msg)
    {
        synchronized (this)
        {
            Mensaje.append(msg);
        }
    }

    public void appendMensaje(StringBuffer msg)
    {
        synchronized (this)
        {
            Mensaje.append(msg);
        }
    }

    public void appendMensaje(int entero)
    {
        synchronized (this)
        {
            Mensaje.append(entero);
        }
    }

    public void setMimeType(String mimeType)
    {
        synchronized(this)
        {
            MimeType = mimeType;
        }
    }

    public void setObjeto(byte[] objeto)
    {
        synchronized(this)
        {
            Objeto = objeto;
        }
    }

    public StringBuffer getError()
    {
        synchronized (this)
        {
            return Error;
        }
    }
    public void appendError(String msg)
    {
        synchronized (this)
        {
            Error.append(msg);
        }
    }
    public void appendError(int codigo)
    {
        synchronized (this)
        {
            Error.append(codigo);
        }
    }
        
    public String getAtributos()
    {
        synchronized(this)
        {
            return Atributos;
        }
    }
    public String getEntidad()
    {
        synchronized(this)
        {
            return Entidad;
        }
    }

    public void setAtributos(String datos)
    {
        synchronized(this)
        {
            Atributos=datos;
        }
    }

    public void setEntidad(String entidad)
    {
        synchronized(this)
        {
            Entidad=entidad;
        }
    }

	public String getURL() 
	{
		return URL;
	}

	public void setURL(String url)
	{
		URL = url;
	}

}
