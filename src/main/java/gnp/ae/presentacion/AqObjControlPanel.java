package gnp.ae.presentacion;

import gnp.ae.componentes.AqInterfazValorObjeto;

import java.awt.Component;
import java.util.Vector;

/**
 * Objeto de control de los componentes de un panel: escucha los componentes de valor y avisa a
 * sus observadores con handleEvento del componente que cambio y del estado que resulta.
 */
public class AqObjControlPanel implements ValueChangedListener {
	private Vector observadores = new Vector();

	public AqObjControlPanel(Component[] componentes) {
		for (int i = 0; i < componentes.length; i++) {
			if (componentes[i] instanceof AqInterfazValorObjeto)
				((AqInterfazValorObjeto) componentes[i]).addValueChangedListener(this);
		}
	}

	public void addEventoObservadorListener(AqEventoObservadorListener listener) {
		observadores.addElement(listener);
	}

	public void valueChanged(AqEventoObservador evento) {
		String nombre = ((Component) evento.getSource()).getName();
		for (int i = 0; i < observadores.size(); i++) {
			((AqEventoObservadorListener) observadores.elementAt(i)).handleEvento(evento, nombre, evento.getEstado(), 0);
		}
	}
}
