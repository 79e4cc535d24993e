package clientapp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.apache.commons.io.FileUtils;

// Various methods for files 
// Разнообразные методы для работы с файлами
public class ParseFiles {

	// Get list of columns to show.
	// Получаем список отображаемых колонок
	public static ArrayList<String> getColumnsShown(){
		ArrayList<String> answer = new ArrayList<String>();
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(Writables.getAppDir()+"serv/columns.ini"),"UTF-8"))){
		String c = null;
		do {
			c = br.readLine();
			if (c != null) {
				answer.add(c.trim());
			}
			} while (c != null);
		} catch (IOException e) {
			String[] col = {"imei", "descr", "conn", "adress", "state", "server", "servadr",
					"firm", "hard", "interf", "sim", "phone1", "phone2", "time", "otap", "dev", "delivery", "prot"};
			answer.addAll(Arrays.asList(col));
		}
		return answer;
	}

	// We save list of columns shown
	// Сохраняем список отображаемых колонок
	public static void rememberColumnsShow(ArrayList<String> fields){
		String fileName = Writables.getAppDir() + "serv/columns.ini";
		try (PrintWriter pw = new PrintWriter(
				new OutputStreamWriter(new FileOutputStream(fileName),"UTF-8"));){
		for (int i = 0; i < fields.size(); i++) {
			pw.println(fields.get(i));
		}
		}catch (IOException e){
			e.printStackTrace();
		}
	}

	// Getting SQL-server params: host and port
	// Получаем параметры SQL-сервера: хост и порт
	public static String[] getDbParams(){
		String fileName = Writables.getAppDir()+"serv/db.ini";
		String[] str = new String[2];
		int i = 0;
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fileName),"UTF-8"))){
			String temp = null;
			do {
				temp = br.readLine();
				if (temp != null) {
					str[i] = temp.trim();
					i++;
				}
				} while (temp != null
				&& i < str.length);
		} catch (IOException e) {
			
		}
		if (i < str.length) {
			return null;
		} else {
			return str;
		}
	}

	// Saving SQL-server params: host and port
	// Сохраняем параметры SQL-сервера: хост и порт
	public static void rememberDbParams(String host, String port){
		try {
		String fileName = Writables.getAppDir()+"serv/db.ini";
		try (PrintWriter pw = new PrintWriter(
				new OutputStreamWriter(new FileOutputStream(fileName),"UTF-8"));){
			pw.println(host);
			pw.println(port);
		} 
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	// Loading translations for manual Polling function
	// Загружаем переводы для ручной функции перезвона
	public static HashMap<String, String> loadPollingTranslations(){
		HashMap<String, String> map = new HashMap<String, String>();
		String hintSelected = "русский.ini";
		if (new File("polling/"+MainWindow.selectedLang+".ini").exists()) {
			hintSelected = MainWindow.selectedLang+".ini";
		}
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream("polling/"+hintSelected),"UTF-8"));){
			String s = null;
			while ((s = br.readLine()) != null) {
				s = s.trim();
				String temp = s.substring(s.indexOf("[")+1, s.indexOf("]"));
				temp = temp.trim();
				map.put(temp, s.substring(s.indexOf("]")+1));
			}
		} catch (IOException e) {
		}
		return map;
	}

	// Saving server params IP, port and timeout
	// Сохраняем параметры IP, порта и таймаута сервера
	public static void rememberClientSettings(String ip, String port, String timeout) throws IOException{
		String fileName = Writables.getAppDir() + "serv/serverclient.ini";
		try (PrintWriter pw = new PrintWriter
				(new OutputStreamWriter(new FileOutputStream(fileName),"UTF-8"));) {
			pw.println(ip);
			pw.println(port);
			pw.println(timeout);
		} 
	}

	// Saving a user profile
	// Сохраняем пользовательский профиль
	public static void rememberAccount(String name, String pass) throws IOException{
		String fileName = Writables.getAppDir() + "acc/"+name+".ini";
		try (PrintWriter pw = new PrintWriter
				(new OutputStreamWriter(new FileOutputStream(fileName),"UTF-8"));) {
			pw.println(pass);
		} 
	}

	// Сохраняем пользовательский профиль SQL
	public static void rememberSqlAccount(String name, String pass) throws IOException{
		String fileName = Writables.getAppDir() + "sqlacc/"+name+".ini";
		try (PrintWriter pw = new PrintWriter
				(new OutputStreamWriter(new FileOutputStream(fileName),"UTF-8"));) {
			pw.println(pass);
		} 
	}

	// Remember last logged user
	// Запоминаем последнего зашедшего пользователя
	public static void rememberLastUser(String name, String sqlName) throws IOException{
		String fileName = Writables.getAppDir() + "serv/lastuser.ini";
		try (PrintWriter pw = new PrintWriter
				(new OutputStreamWriter(new FileOutputStream(fileName),"UTF-8"));) {
			pw.println(name);
			pw.println(sqlName);
		} 
	}

	// Getting password for user profile
	// Получем пароль пользовательского профиля
	public static String getAccountPass(String name){
		String fileName = Writables.getAppDir() + "acc/"+name+".ini";
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fileName),"UTF-8"));){
			String s = br.readLine();
			if (s == null) {
				s = "";
			}
			return s;
		} catch (IOException ex) {
		}
		return "";
	}

	// Getting password for user SQL
	// Получем пароль пользователя SQL
	public static String getSqlAccountPass(String name){
		String fileName = Writables.getAppDir() + "sqlacc/"+
				name+".ini";
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fileName),"UTF-8"));){
		String s = br.readLine();
		if (s == null) {
			s = "";
		}
		return s;
		} catch (IOException ex) {
		}
		return "";
	}

	// Getting phone list from file selected. Returns arraylist
	// Получаем листы телефонов из выбранного файла listfile. Возвращает массив
	public static ArrayList<String> getPhoneList(File listfile){
		try (BufferedReader brr = new BufferedReader(new InputStreamReader(new FileInputStream(listfile),"UTF-8"));){
			ArrayList<String> phones = new ArrayList<String>();
			String tel = brr.readLine();
			while (tel != null) {
				phones.add(tel);
				tel = brr.readLine();
			}
			if (!phones.isEmpty()) {
				return phones;
			}
		} catch (IOException ex) {
		}
		return null;
	}

	// Saving a profile of operator - balance, APN and pass/login.
	// Сохраняем профиль оператора - баланс, APN и логин/пароль.
	public static void rememberOperator(String change, String balance, String apn, String login, String pass){
		try {
			String fileName = Writables.getAppDir() + "oper/"+change+".ini";
			try (PrintWriter pw = new PrintWriter
					(new OutputStreamWriter(new FileOutputStream(fileName),"UTF-8"));) {
				pw.println(balance);
				pw.println(apn);
				pw.println(login);
				pw.println(pass);
			} 
		} catch (IOException ex) {
		}
	}

	// Getting an operator-profile
	// Получаем оператора-профиль клиента
	public static String[] getOperator(String change){
		String[] s = new String[4];
		try {
			String fileName = Writables.getAppDir() + "oper/"+change+".ini";
			try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fileName),"UTF-8"));){
			s[0] = br.readLine().trim();
			s[1] = br.readLine().trim();
			s[2] = br.readLine().trim();
			s[3] = br.readLine().trim();
			return s;
			} 
		} catch (IOException ex) {
			return null;
		} 
	}

	// Saving search settings
	// Сохраняем настройки поиска
	public static void rememberSearchSettings(boolean imei, boolean descr, boolean conn, boolean address, boolean servAddress,
			boolean firm, boolean sim, boolean phone, boolean time, boolean otap, boolean dev, boolean ccid){
		try {
		String fileName = Writables.getAppDir() + "serv/search.ini";
		try (PrintWriter pw = new PrintWriter
				(new OutputStreamWriter(new FileOutputStream(fileName),"UTF-8"));) {
			if (imei) {
				pw.println("+");
			} else {
				pw.println("-");
			}
			if (descr) {
				pw.println("+");
			} else {
				pw.println("-");
			}
			if (conn) {
				pw.println("+");
			} else {
				pw.println("-");
			}
			if (address) {
				pw.println("+");
			} else {
				pw.println("-");
			}
			if (servAddress) {
				pw.println("+");
			} else {
				pw.println("-");
			}
			if (firm) {
				pw.println("+");
			} else {
				pw.println("-");
			}
			if (sim) {
				pw.println("+");
			} else {
				pw.println("-");
			}
			if (phone) {
				pw.println("+");
			} else {
				pw.println("-");
			}
			if (time) {
				pw.println("+");
			} else {
				pw.println("-");
			}
			if (otap) {
				pw.println("+");
			} else {
				pw.println("-");
			}
			if (dev) {
				pw.println("+");
			} else {
				pw.println("-");
			}
			if (ccid) {
				pw.println("+");
			} else {
				pw.println("-");
			}
			} 
		} catch (IOException ex) {
		}
	}

	// Getting previously saved search settings.
	// Получаем предыдущие сохраненные настройки поиска
	public static boolean[] getSearch(){
		boolean res[] = {true, true, true, true, true, true, true, 
				true, true, true, true, true};
		
		try {
		String fileName = Writables.getAppDir() + "serv/search.ini";
		try {
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fileName),"UTF-8"));){
				res = new boolean[12];
					String temp = null;
					for (int i = 0; i < res.length; i++) {
						temp = br.readLine();
						if (temp.trim().equals("+")) {
							res[i] = true;
						} else {
							res[i] = false;
						}
					}
			} 
		} catch (NullPointerException exx) {
		}
		} catch (IOException ex) {
		}
		return res;
	}

	// Getting profile of operator
	// Получаем профиль оператора
	public static String getOperator(String balance, String apn, String login, String pass){
		File folder = new File(Writables.getAppDir()+"oper/");
		String[] fileNames = folder.list();
		for (int i = 0; i < fileNames.length; i++) {
			String[] s = getOperator(fileNames[i].substring(0, fileNames[i].indexOf(".ini")));
			if (s[0].equals(balance)
					&& s[1].equals(apn)
					&& s[2].equals(login)
					&& s[3].equals(pass)) {
				return fileNames[i].substring(0, fileNames[i].indexOf(".ini"));
			}
		}
		return null;
	}

	// Saving variable if one or more of previous actions was done
	// Отмечаем, если уже спросили об определенной опции
	public static void setAskedLabel(boolean asked){
		try {
		String fileName = Writables.getAppDir() + "serv/asked.ini";
		try (PrintWriter pw = new PrintWriter
				(new OutputStreamWriter(new FileOutputStream(fileName),"UTF-8"));) {
			if (asked) {pw.println("+");}
		} 
		} catch (IOException ex) {
		}
	}

	// Saving local file path
	// Сохраняем путь для последнего локального файла
	public static void rememberLastFile(String path){
		try {
			String fileName = Writables.getAppDir() + "serv/lastfile.ini";
			try (PrintWriter pw = new PrintWriter
					(new OutputStreamWriter(new FileOutputStream(fileName),"UTF-8"));) {
				pw.println(path);
			} 
			} catch (IOException ex) {
			}
	}

	// Getting users server options
	// Получаем параметры сервера пользователя
	public static String[] getClientSettings(){
		String[] s = new String[3];
		String fileName = Writables.getAppDir() + "serv/serverclient.ini";
		try {
			try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fileName),"UTF-8"));){
				s[0] = br.readLine().trim();
				s[1] = br.readLine().trim();
				s[2] = br.readLine().trim();
			} 
		} catch (NullPointerException | IOException exx){
			s[0] = "1.1.1.1";
			s[1] = "5009";
			s[2] = "5";
		}
		return s;
	}

	// Get latest file
	// Получаем последний файл
	public static String getLastFile(){
		try {
			String fileName = Writables.getAppDir() + "serv/lastfile.ini";
			try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fileName),"UTF-8"));){
				return br.readLine().trim();
			} 
		} catch (IOException e){
			return null;
		}
	}

	// Get previous logger in
	// Получаем предыдущего залогиненного
	public static String[] getLastUser(){
		try {
			String[] s = new String[2];
			String fileName = Writables.getAppDir() + "serv/lastuser.ini";
			try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fileName),"UTF-8"));){
				s[0] = br.readLine().trim();
				s[1] = br.readLine();
			} 
			return s;
		} catch (IOException e){
			return null;
		}
	}

	// Getting all devices address
	// Получаем все адреса устройств
	public static String[] getDeviceAddress(){
		ArrayList<String> addressList = new ArrayList<String>(4);
		try {
			String fileName = Writables.getAppDir() + "serv/address.ini";
			try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fileName),"UTF-8"));){
				String temp = null;
				for (int i = 0; i < 4; i++) {
					temp = br.readLine();
					if (temp == null) {
						break;
					}
					addressList.add(temp.trim());
				}
			} 
			return addressList.toArray(new String[addressList.size()]);
		} catch (IOException e){
			return null;
		}
	}

	// Save password for server
	// Запоминаем пароль для сервера
	public static void rememberServicePass(String[] keyIMEI, String pass){
		for (int i = 0; i < keyIMEI.length; i++) {
			try (PrintWriter pw = new PrintWriter
					(new OutputStreamWriter(new FileOutputStream(Writables.getAppDir()+"pass/"+
							keyIMEI[i]+".ini"),"UTF-8"));) {
				pw.println(pass);
			} catch (IOException e){}
		}

	}

	// Delete service password
	// Удаляем сервисный пароль
	public static void deleteServicePass(String[] keyIMEI){
		for (int i = 0; i < keyIMEI.length; i++) {
			FileUtils.deleteQuietly(new File(Writables.getAppDir()+"pass/"+
					keyIMEI[i]+".ini"));
		}
	}

	// Delete profile
	// Удаляем пользовательский профиль
	public static void deleteAccount(String name){
		FileUtils.deleteQuietly(new File(Writables.getAppDir()+"acc/"+
				name+".ini"));
	}

	// Delete Sql-Account user profile
	// Удаляем пользоваельский профиль Sql-Account
	public static void deleteSqlAccount(String name){
		FileUtils.deleteQuietly(new File(Writables.getAppDir()+"sqlacc/"+
				name+".ini"));
	}

	// Get list of passwords
	// Возвращает список паролей
	public static String[] getServicePass(String[] keyIMEI){
		String[] pass = new String[keyIMEI.length];
		for (int i = 0; i < keyIMEI.length; i++) {
			try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(Writables.getAppDir()+"pass/"+
					keyIMEI[i]+".ini"),"UTF-8"));){
				pass[i] = br.readLine().trim();
			} catch (IOException e){}
		}
		return pass;
	}

	// Get list of control SMS
	// Получить список управляющих команд для СМС
	public static HashMap<String, String[]> getListOfAtmSms(String folder, String fileName) throws FileNotFoundException, IOException{
		HashMap<String, String[]> map = new HashMap<String, String[]>();
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(folder+"/"+fileName),"UTF-8"));){
		String s = null;
		while ((s = br.readLine()) != null) {						
			s = s.trim();
			String commandKey = s.substring(s.indexOf("["), s.indexOf("]")+1);
			commandKey = commandKey.trim();
			map.put(commandKey, new String[3]);
			map.get(commandKey)[0] = s.substring(s.indexOf("]")+1);
		}
		}
		String path = folder+"/"+"русский.ini";
		if (new File(folder+"/"+MainWindow.selectedLang+".ini").exists()) {
			path = folder+"/"+MainWindow.selectedLang+".ini";
		}
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(path),"UTF-8"));) {
		String s = "";
		String nextHeader = "";
		String tempS = "";
		do {
			if (!nextHeader.isEmpty()) {
				s = s+nextHeader+"%%%";
				nextHeader = "";
			}
			tempS = br.readLine();
			if (tempS != null) {
				if (!s.isEmpty()
						&&!tempS.contains("[")) {
					s = s+tempS+"!!!";
					continue;
				}
				if (s.isEmpty()) {
					s = s+tempS+"%%%";
					continue;
				}
				nextHeader = tempS;
			}
			// A new "[code]" line or the end of file closes the collected entry
			s = s.replaceAll("!!!", "<br>");
			String commandKey = s.substring(s.indexOf("["), s.indexOf("]")+1); 
			String title = s.substring(s.indexOf("]")+1, s.indexOf("%%%"));
			String description = s.substring(s.indexOf("%%%")+3, s.length()-4);					
			map.get(commandKey)[1] = title;
			map.get(commandKey)[2] = description;
			s = "";
			if (tempS == null) {
				break;
			}
		} while (true);
		} 
		return map;		
	}

	// Check if shortcut should be created
	// Проверка, нужно ли задавать вопрос о создании ярлыка приложения на рабочем столе
	public static boolean askShortcut(){
		if (new File(Writables.getAppDir()+"serv/short.ini").exists()) {
			return false;
		} else {
			return true;
		}
	}

	// Check if user wasn't showed license agreement yet
	// Проверка, показывали ли пользователю еще лицензионное соглашение
	public static boolean askLicense(){
		if (new File(Writables.getAppDir()+"serv/license.ini").exists()) {
			return false;
		} else {
			return true;
		}
	}

	// Mark the fact that we showed license
	// Отмечаем, что пользователю уже был показан текст лицензионного соглашения
	public static void licenseAsked(){
		try {
			new File(Writables.getAppDir()+"serv/license.ini").createNewFile();
		} catch (IOException e) {}
	}

	// Get current license agreement
	// Получаем лицензионное соглашение на текущем языке
	public static String getLicenseText() {
		String fileName = "license/"+MainWindow.selectedLang+".ini";
		String result = "";
		try (InputStream is = new FileInputStream(new File(fileName));) {
			byte[] b = new byte[is.available()];
			is.read(b);
			result = new String(b, Charset.defaultCharset());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	// Get desktop folder string
	// Получить строку desktop-папки
	public static String getDesktop() {
		String REGQUERY_UTIL = "reg query ";
		String REGSTR_TOKEN = "REG_SZ";

		String DESKTOP_FOLDER_CMD = REGQUERY_UTIL + "\"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\"
				+ "Explorer\\Shell Folders\" /v DESKTOP";

		try {
			Process process = Runtime.getRuntime().exec(DESKTOP_FOLDER_CMD);
			StreamReader reader = new StreamReader(process.getInputStream());

			reader.start();
			process.waitFor();
			reader.join();

			String result = reader.getResult();
			int tokenIndex = result.indexOf(REGSTR_TOKEN);

			if (tokenIndex == -1) {
				return null;
			}

			return (result.substring(tokenIndex + REGSTR_TOKEN.length()).trim());
		} catch (Exception e) {
			return null;
		}
	}

	// Reads the output of a process into a string after a short delay
	// Читает вывод процесса в строку после небольшой задержки
	static class StreamReader extends Thread {
		private InputStream is;
		private byte[] buffer;

		StreamReader(InputStream is) {
			this.is = is;
		}

		@Override
		public void run() {
			try {
				try {
					Thread.sleep(5000l);
				} catch (InterruptedException ignored) {
                    // Игнорируем ошибку
				}
				buffer = new byte[is.available()];
				is.read(buffer);
			} catch (IOException ignored) {
                // Игнорируем ошибку
			}
		}

		String getResult() {
			return new String(buffer, Charset.defaultCharset());
		}
	}

	// Create a shortcut at desktop
	// Создаем ярлык на рабочем столе
	public static void createShortcut(){
		final String script = "Option Explicit\n" + 
                "Dim oShell, oShortCut, sDeskTopPath\n" + 
                "Set oShell = CreateObject(\"Wscript.Shell\")\n" +  
                "sDeskTopPath = oShell.SpecialFolders(\"AllUsersDesktop\")\n" +  
                "Set oShortCut = oShell.CreateShortcut(sDeskTopPath & \"\\iRZ_Dispatcher.lnk\")\n" + 
                "oShortCut.TargetPath = \"" + System.getProperty("user.dir") + "\\iRZ_Dispatcher.exe\"\n" +  
                "oShortCut.Save\n";
		final File file = new File("temp.vbs");
		try {
			FileOutputStream fo = new FileOutputStream(file);
    	fo.write(script.getBytes());
    	fo.close();
			Runtime.getRuntime().exec("wscript.exe \"" + file.getAbsolutePath() + "\"");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
