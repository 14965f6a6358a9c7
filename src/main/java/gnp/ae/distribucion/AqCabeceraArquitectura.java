/*
 * Holds the architecture header fields of a CICS request as a name-to-value map, which the typed
 * getters and setters read and write by fixed key. A field never set is absent from the map and
 * reads as ""; setting null stores "", so that field then appears among the fields sent.
 * AqStubClienteCics reads getCampos and copies each entry into the request as cabecera.<name>.
 */
package gnp.ae.distribucion;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * Cabecera de arquitectura que acompana a cada mensaje enviado al CICS. Los campos se guardan
 * en un mapa nombre=valor; un campo sin valor se lee como "".
 */
public class AqCabeceraArquitectura {
	/**
	 * The TreeMap keeps keys sorted, so getCampos yields fields in name order, for example cdaplic
	 * before cdusuari.
	 */
	private final Map<String, String> campos = new TreeMap<String, String>();

	/** Devuelve los campos con valor (nombre=valor), solo para lectura */
	public Map<String, String> getCampos() {
		// The view is read-only but not a copy: later setter calls show through it, and callers
		// cannot add or remove fields through it.
		return Collections.unmodifiableMap(campos);
	}

	/**
	 * A missing key gives "" rather than null, so callers such as the stub can trim() the result
	 * without a null check.
	 */
	private String get(String campo) {
		String valor = campos.get(campo);
		return valor == null ? "" : valor;
	}

	/**
	 * Null is turned into "" so the map never holds null; setCdusuari(null) therefore still adds
	 * cdusuari with an empty value to the fields sent.
	 */
	private void set(String campo, String valor) {
		campos.put(campo, valor == null ? "" : valor);
	}

	public String getCdaplic() { return get("cdaplic"); }
	public void setCdaplic(String valor) { set("cdaplic", valor); }
	public String getCdempres() { return get("cdempres"); }
	public void setCdempres(String valor) { set("cdempres", valor); }
	public String getCdentorn() { return get("cdentorn"); }
	public void setCdentorn(String valor) { set("cdentorn", valor); }
	public String getCdidioma() { return get("cdidioma"); }
	public void setCdidioma(String valor) { set("cdidioma", valor); }
	public String getCdsesion() { return get("cdsesion"); }
	public void setCdsesion(String valor) { set("cdsesion", valor); }
	public String getCdtipope() { return get("cdtipope"); }
	public void setCdtipope(String valor) { set("cdtipope", valor); }
	/**
	 * When this is empty after trimming and the stub is not in web mode, the stub fills it from
	 * AqSistema.getCdUsuario() before sending.
	 */
	public String getCdusuari() { return get("cdusuari"); }
	public void setCdusuari(String valor) { set("cdusuari", valor); }
	public String getCdverapl() { return get("cdverapl"); }
	public void setCdverapl(String valor) { set("cdverapl", valor); }
	public String getCdversrv() { return get("cdversrv"); }
	public void setCdversrv(String valor) { set("cdversrv", valor); }
	public String getFiler() { return get("filer"); }
	public void setFiler(String valor) { set("filer", valor); }
	public String getHotimeou() { return get("hotimeou"); }
	public void setHotimeou(String valor) { set("hotimeou", valor); }
	public String getIncommit() { return get("incommit"); }
	public void setIncommit(String valor) { set("incommit", valor); }
	public String getInonline() { return get("inonline"); }
	public void setInonline(String valor) { set("inonline", valor); }
	public String getInsegur() { return get("insegur"); }
	public void setInSegur(String valor) { set("insegur", valor); }
	public String getInsincro() { return get("insincro"); }
	public void setInsincro(String valor) { set("insincro", valor); }
	public String getIntraza() { return get("intraza"); }
	public void setIntraza(String valor) { set("intraza", valor); }
	public String getNusecuen() { return get("nusecuen"); }
	public void setNuSecuen(String valor) { set("nusecuen", valor); }
	public String getTmdebug() { return get("tmdebug"); }
	public void setTmdebug(String valor) { set("tmdebug", valor); }
	public String getVadireip() { return get("vadireip"); }
	public void setVadireip(String valor) { set("vadireip", valor); }
}
