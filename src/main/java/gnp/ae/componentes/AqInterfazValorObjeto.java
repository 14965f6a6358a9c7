package gnp.ae.componentes;

import gnp.ae.presentacion.ValueChangedListener;

/**
 * Componente de valor del marco: guarda un valor como texto y avisa de sus cambios.
 */
public interface AqInterfazValorObjeto {
	public void addValueChangedListener(ValueChangedListener listener);
	public String getValorObjeto();
	public void setValorObjeto(String valor);
	public void notificarEstado(int estado);
	public void setProtegido(boolean protegido);
	public void setRequerido(boolean requerido);
}
