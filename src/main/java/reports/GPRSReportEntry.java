/*
 * Holds one GPRS session record: signal, connect and disconnect times, traffic, active SIM,
 * balance, and firmware and revision numbers. It can turn a signal value into a localized label.
 */
package reports;

import clientapp.MainWindow;

public class GPRSReportEntry {
    public int signal;
    public long connected;
    public long disconnected;
    public int trafic;
    public boolean sim;
    public float balance;
    public int firm;
    public int revision;
    
    public GPRSReportEntry(int signal, long conect, long disconect, int trafic, boolean sim, float balance,int firm, int revision){
        this.disconnected= disconect;
        this.trafic=trafic;
        this.signal=signal;
        this.balance=balance;
        this.sim=sim;
        this.firm=firm;
        this.revision=revision;
        this.connected=conect;
                
    }
    
    /**
     * Maps a signal value to a localized label by range: 0 or 99 gives 286, below 9 (negatives
     * included) gives 287, 9 to 15 gives 288, 16 to 19 gives 289, 20 to 24 gives 290, and anything
     * else gives 291. For example, 17 gives 289.
     */
    public static String getSignalLabel(int s){
        if (s==0 || s==99) return MainWindow.language[286];
        else if (s<9) return MainWindow.language[287];
        else if (s<16) return MainWindow.language[288];
        else if (s<20) return MainWindow.language[289];
        else if (s<25) return MainWindow.language[290];
        else if (s==99) return MainWindow.language[286];
        else return MainWindow.language[291];
        }
    /**
     * Counts as empty when signal, both times and traffic are all zero; balance, sim, firm and
     * revision are not checked.
     */
    public boolean isEmpty() {
        return (this.signal==0 && this.connected == 0 && this.disconnected ==0 && this.trafic==0);
        
    }
}
