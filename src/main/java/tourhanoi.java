/*
 * Animates the recursive Tower of Hanoi solution for a disk count typed into a text field.
 * Pressing Ok resets the pegs with init, then a background thread runs deplace, which edits the
 * shared peg arrays one move at a time and asks the Dessin canvas to redraw after each. The static
 * flag bdeplace gates the recursion, so clearing it stops further moves.
 */
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
* Les tours de Hanoi avec interface graphique 
* Méthode récursive
*/


public class tourhanoi extends JFrame implements ActionListener, Runnable
{
	static final long serialVersionUID = 220829L;
	Image img;
	Graphics gimg;
	int wimg, himg;
	int w,h, n;
	JTextField tn;
	JButton ok;
	Dessin d;
	static boolean bdeplace;
	static Thread thr;
	
	/**
	 * t[peg][slot] holds disk sizes from the bottom up, with 0 for an empty slot; ptr counts the
	 * disks on each peg; wt holds each peg's x centre.
	 */
	int t[][], wt[], ptr[];
	
	
	public tourhanoi(String titre)
	{
		super(titre);

		setBackground(Color.WHITE);
		setFont(new Font("SansSerif", Font.PLAIN, 10));
		setLayout(new BorderLayout());
		JPanel p = new JPanel();
		add(p, BorderLayout.NORTH);
		p.setBorder(BorderFactory.createMatteBorder(1,1,1,1,Color.BLACK));
			
		p.add(new JLabel("n ="));
		tn = new JTextField("4", 4);
		n = 4;
		p.add(tn);
		p.add(ok = new JButton("Ok"));
		ok.addActionListener(this);
		
		ptr = new int[3];
		init(n);
		add(d = new Dessin(), BorderLayout.CENTER);
	}
		
	private void init(int n)  // initialiser le tableau
	{
		// Peg 0 starts full with disks n down to 1, e.g. n=3 gives 3,2,1.
		ptr[0] = n;
		ptr[2] = ptr[1] = 0;
		t = new int[3][n];
		for(int i = 0; i < n; i++) {
			t[0][i] = n-i;
			t[1][i] = t[2][i] = 0;
		}
		bdeplace = false;
	}
	
	public void run()
	{
		while(bdeplace){
			d.repaint();
			deplace(n, 0, 1, 2);
			bdeplace = false;
		}
	}
	
	/**
	 * Moves n disks from d1 to d3 through d2: n-1 onto d2, then the largest, then n-1 back on top,
	 * 2^n-1 moves in all.
	 */
	private void deplace(int n, int d1, int d2, int d3) {
		if(n > 0 && bdeplace) {
			deplace(n-1, d1, d3, d2);
			if(bdeplace) {
				// The top disk of d1 sits at index ptr[d1]-1 and goes to d3's first free slot.
				t[d3][ptr[d3]++] = t[d1][--ptr[d1]];
				// Clearing the vacated slot lets paint stop at the first zero.
				t[d1][ptr[d1]] = 0;
				d.repaint();
				try {
					Thread.sleep(500);
				}
				catch(InterruptedException ee){}
			}
			deplace(n-1, d2, d1, d3);
		}
	}

	public void actionPerformed(ActionEvent evt)
	{
		if(evt.getSource() == ok)
		{
			try
			{
				// Non-numeric text leaves n unchanged, and the field is then rewritten with it.
				n = Integer.parseInt(tn.getText());
			}
			catch(NumberFormatException e){}
			
			tn.setText(Integer.toString(n));
			init(n);
			d.repaint();
			try
			{
				Thread.sleep(1000);
				bdeplace = true;
				thr = new Thread(this);
				thr.start();
			}
			catch(InterruptedException e){}
		}
	}
	
	//création de la zone de dessin

	protected class Dessin extends Canvas
	{
		static final long serialVersionUID = 200425L;
		/**
		 * Skipping the default clear avoids flicker, since paint redraws everything from the
		 * off-screen image.
		 */
		public void update(Graphics g)
		{
			paint(g);
		}
		
		public void paint(Graphics g)
		{
			w = getWidth();
			h = getHeight();
			
			//*****************************
			//initialisation en mode image
			//*****************************
			
			if(img == null || w != wimg || h != himg)
			{
				wimg = w;
				himg = h;
				img = createImage(w, h);
				gimg = img.getGraphics();
				wt = new int[3];
				// Pegs sit at the 1st, 3rd and 5th sixths; for w=400, ws=62 and pegs are at x=72,
				// 196, 320.
				int ws = (w-25)/6;
				wt[0] = 10 + ws;
				wt[1] = wt[0] + 2*ws;
				wt[2] = wt[1] + 2*ws;
			}
			//**********************************
			//dessin dans le contexte graphique img
			//**********************************
			
			gimg.setColor(Color.WHITE);
			gimg.fillRect(0, 0, w, h);
			
			gimg.setColor(Color.BLACK);
			gimg.fillRect(5, h-10, w-10, 5);
			
			for(int i = 0; i < 3; i++) {
				gimg.setColor(Color.BLACK);
				gimg.fillRect(wt[i]-1, 80, 2, h-90);
				
				int j = 0;
				gimg.setColor(Color.RED);
				while(j < n && t[i][j] != 0) {
					// A disk of size s is 10*s wide, centred on its peg, each row 10 pixels above
					// the last.
					gimg.fillRect(wt[i]-5*t[i][j], h-20-10*j, 10*t[i][j++], 10);
				}
			}
			
			g.drawImage(img, 0, 0, this);
		} //fin paint
	}

	//***************************************
	//procédure principale du programme
	//***************************************

	public static void main(String args[])
	{
		tourhanoi app = new tourhanoi("Les tours de Hanoï - version récursive");
		app.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		app.setSize(400, 200);
		app.setVisible(true);
	}
}
