package gnp.ae.presentacion;

import gnp.ae.componentes.AqInterfazValorObjeto;

import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Campo de texto del marco: valor, indicador de requerido y longitud maxima. Es un componente de
 * valor: a cada cambio avisa a sus ValueChangedListener con el estado que resulta, 3 si es
 * requerido y queda vacio, 2 en otro caso.
 */
public class AqTextField extends JTextField implements AqInterfazValorObjeto, DocumentListener {
	private boolean requerido = false;
	private int maximumLength = 0; // 0: sin limite
	private Vector valueChangedListeners = new Vector();

	public AqTextField() {
		super();
		getDocument().addDocumentListener(this);
	}

	/** El documento recorta lo que se escribe de mas sobre la longitud maxima */
	protected Document createDefaultModel() {
		return new PlainDocument() {
			public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
				if (str != null && maximumLength > 0 && getLength() + str.length() > maximumLength)
					str = str.substring(0, Math.max(0, maximumLength - getLength()));
				super.insertString(offs, str, a);
			}
		};
	}

	public void addValueChangedListener(ValueChangedListener listener) {
		valueChangedListeners.addElement(listener);
	}

	private void avisarCambio() {
		int estado = (requerido && getText().trim().length() == 0) ? 3 : 2;
		AqEventoObservador evento = new AqEventoObservador(this, estado);
		for (int i = 0; i < valueChangedListeners.size(); i++) {
			((ValueChangedListener) valueChangedListeners.elementAt(i)).valueChanged(evento);
		}
	}

	public void changedUpdate(DocumentEvent e) {
		avisarCambio();
	}

	public void insertUpdate(DocumentEvent e) {
		avisarCambio();
	}

	public void removeUpdate(DocumentEvent e) {
		avisarCambio();
	}

	public String getValorObjeto() {
		return getText();
	}

	public String getValueText() {
		return getText();
	}

	/** Sin implementacion: el campo no muestra el estado del panel */
	public void notificarEstado(int estado) {
	}

	public void setMaximumLength(int longitud) {
		maximumLength = longitud;
	}

	public void setProtegido(boolean protegido) {
		setEditable(!protegido);
	}

	public void setRequerido(boolean requerido) {
		this.requerido = requerido;
	}

	public void setValorObjeto(String valor) {
		setText(valor);
	}

	public void setValue(String valor) {
		setText(valor);
	}
}
