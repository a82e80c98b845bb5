/*
 * Builds every component once at enable. The shown listener and command constructors register
 * themselves with the server, so constructing them is all that is needed.
 */
package com.talveria.mc;

import com.talveria.mc.Commands.Commands;
import com.talveria.mc.Listener.ChatListener;
import com.talveria.mc.Listener.EventListener;
import com.talveria.mc.Listener.SessionListener;
import com.talveria.mc.Listener.SignListener;
import com.talveria.mc.Manager.DifficultyManager;
import com.talveria.mc.Manager.GameManager;
import com.talveria.mc.Runnable.CoreTimer;

public class Listeners {
	public Listeners(){
		new DifficultyManager();
		new ChatListener();
		new GameManager();
		new EventListener();
		new SessionListener();
		new SignListener();
		new CoreTimer();
		new Commands();
	}

}
