/*
 * Result of a document-manager request filled in by AqLectorURL: leerURLBusqueda sets documentos
 * and nuOcurre, while leerURLOperacion sets only nuOcurre.
 */
package gnp.ae.gestionDocumentos;

/**
 *  Clase con el resultado de una busqueda de documentos
 * 
 */


public class AqMsjVtaBusquedaDocumentos
{
	public int cderror;
 	/**
 	 * Count taken from the reply text, so for a search it can differ from documentos.length, which
 	 * counts the records actually present.
 	 */
 	public int nuOcurre;
 	public AqDocumento[] documentos;
 	public String inUltPag;
	
	public AqMsjVtaBusquedaDocumentos()
	{
		super();
	}
	
 	public int getCderror()
 	{
 		return cderror;
 	}
 	
 	public AqDocumento[] getDocumentos()
 	{
 		return documentos;
 	}
 	
 	public String getInUltPag()
 	{
 		return inUltPag;
 	}
 	
 	public int getNuOcurre()
 	{
 		return nuOcurre;
 	}
 	
 	public void setCderror(int newValue)
 	{
 		cderror= newValue;
 	}
 	
 	public void setDocumentos(AqDocumento[] newValue)
 	{
 		this.documentos = newValue;
 	}
 	
 	public void setInUltPag(String newValue)
 	{
 		inUltPag= newValue;
 	}
 	
 	public void setNuOcurre(int newValue)
 	{
 		this.nuOcurre = newValue;
 	}
}
