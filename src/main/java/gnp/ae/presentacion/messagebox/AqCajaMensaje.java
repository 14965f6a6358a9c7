package gnp.ae.presentacion.messagebox;

import gnp.ae.aplicacion.AqObjMensaje;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

/**
 * Caja de mensajes del marco: muestra el texto de un mensaje sobre la ventana marco. Sin pantalla
 * (JVM headless) escribe el texto en la salida estandar.
 */
public class AqCajaMensaje {
	private Component ventana;

	public AqCajaMensaje(Component ventana) {
		this.ventana = ventana;
	}

	/** Muestra el mensaje; tipo indica los botones de la caja, que aqui solo tiene Aceptar */
	public void mostrar(AqObjMensaje mensaje, short tipo) {
		if (GraphicsEnvironment.isHeadless())
			System.out.println(mensaje.getDsMensaje());
		else
			JOptionPane.showMessageDialog(ventana, mensaje.getDsMensaje());
	}
}
