/*
 * Tests for the Towers of Hanoi window. Each test opens it through main, drives it by typing into
 * the field and clicking Ok, then joins the thread in tourhanoi.thr to wait for the moves.
 * Afterwards it checks the tower arrays t and the height counters ptr.
 */
import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Frame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
* Les tours de Hanoi : fenêtre ouverte par main, pilotée par le champ et le bouton Ok
*/

public class tourhanoiTest
{
	tourhanoi app;

	@Before
	public void ouvre()  // la fenêtre visible ouverte par main
	{
		tourhanoi.main(new String[0]);
		// Keeps the last visible frame found; the cast fails if that frame is not a tourhanoi.
		for(Frame f : Frame.getFrames())
			if(f.isVisible()) app = (tourhanoi) f;
	}

	private Thread ok(String texte)
	{
		app.tn.setText(texte);
		app.ok.doClick();
		// Read after the click, so the tests can join the run it started.
		return tourhanoi.thr;
	}

	@After
	public void ferme()
	{
		app.dispose();
	}

	@Test
	public void demarre()
	{
		assertEquals("Les tours de Hanoï - version récursive", app.getTitle());
		assertEquals(new Dimension(400, 200), app.getSize());
		assertEquals("4", app.tn.getText());
		assertArrayEquals(new int[] {4, 3, 2, 1}, app.t[0]);
		assertArrayEquals(new int[] {4, 0, 0}, app.ptr);
	}

	@Test
	public void resout() throws InterruptedException
	{
		ok("3").join();
		// With 3 discs, all three are expected on the third tower, giving ptr {0, 0, 3}.
		assertArrayEquals(new int[][] {{0, 0, 0}, {0, 0, 0}, {3, 2, 1}}, app.t);
		assertArrayEquals(new int[] {0, 0, 3}, app.ptr);
	}

	@Test
	public void pasUnNombre() throws InterruptedException
	{
		ok("2").join();
		// The test expects the input "abc" to be rejected, with n and the field staying at the
		// previous 2.
		Thread thr = ok("abc");
		assertEquals(2, app.n);
		assertEquals("2", app.tn.getText());
		thr.join();
		assertArrayEquals(new int[] {2, 1}, app.t[2]);
	}

	@Test
	public void relance() throws InterruptedException
	{
		Thread premier = ok("3");
		// The pause lets the first run get going; the second click must end it within 2 seconds
		// and start a new thread.
		Thread.sleep(700);
		Thread second = ok("2");
		premier.join(2000);
		assertFalse(premier.isAlive());
		assertNotSame(premier, second);
		second.join();
		assertArrayEquals(new int[][] {{0, 0}, {0, 0}, {2, 1}}, app.t);
	}
}
