/*
 * Indexing component contract: set document and mode, then handle accept, cancel or indexing
 * failure.
 */
package gnp.ae.gestionDocumentos;

 public interface AqInterfazComponenteIndex {
public void setDocumentoIndexado(AqDocumento documento);
public void setModoModificacion(String modoModificacion);
	public int aceptarPulsado (AqDocumento documento);
	public void cancelarPulsado();
	public void errorAlIndexarFileNet();
}
