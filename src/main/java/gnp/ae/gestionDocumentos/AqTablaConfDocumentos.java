/*
 * Looks up the document directory for the current environment in the TCodigoKAETCMS table and cuts
 * the synchronous or asynchronous path out of its fixed-width description.
 */
package gnp.ae.gestionDocumentos;

import gnp.ae.presentacion.ventanaMarco.AqSistema;
import gnp.tablas.TCodigoKAETCMS;


public class AqTablaConfDocumentos 
{
	
	private String dirServidorDocumentos="";
	private String vaPathDocumentos;
	TCodigoKAETCMS tablaCM;

	public String getDirectorioDocumentos(boolean sincrono)
	{		
		tablaCM = new TCodigoKAETCMS();
		// A description shorter than 112 characters makes substring throw
		// StringIndexOutOfBoundsException, which reaches the caller.
		vaPathDocumentos = tablaCM.getDescripcion(AqSistema.getCdEntorno());
		
		// La descripcion guarda la ruta sincrona en las posiciones 42-112 y la asincrona desde la 112
		if (sincrono)
		    vaPathDocumentos = vaPathDocumentos.substring(42,112).trim();
		else
		{
		    vaPathDocumentos = vaPathDocumentos.substring(112).trim();
		}
		
		// Each call rebuilds the table object and overwrites vaPathDocumentos, so a value stored
		// with setDirectorioDocumentos is replaced here.
		return vaPathDocumentos;
	}
	
	public String getDirServidorDocumentos()
	{
		return dirServidorDocumentos;
	}
	
	public void setDirectorioDocumentos(String newValue)
	{
		this.vaPathDocumentos = newValue;
	}
	
	public void setDirServidorDocumentos(String newValue)
	{
		this.dirServidorDocumentos = newValue;
	}
}
