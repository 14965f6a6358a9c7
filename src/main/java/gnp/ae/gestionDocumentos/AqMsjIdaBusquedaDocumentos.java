/*
 * Carries one AqDocumento as the criteria of a document search; the field is public, so it can be
 * changed without the accessors.
 */
package gnp.ae.gestionDocumentos;

public class AqMsjIdaBusquedaDocumentos
{
	public AqDocumento documento;

	public AqMsjIdaBusquedaDocumentos()
	{
		super();
	}
	
	public AqDocumento getDocumento()
	{
		return documento;
	}
	
	public void setDocumento(AqDocumento newValue)
	{
		this.documento = newValue;
	}
	
}
