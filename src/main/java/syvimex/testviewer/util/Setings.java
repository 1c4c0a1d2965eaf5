package syvimex.testviewer.util;

/**
 * Display flags shared by the whole program through static fields. By default question numbers and
 * correct answers are shown and close is false. Only showNumberPromt has a setter here.
 */
public class Setings {

        /**
         * Метод задающий признак показа порядкового номера вопроса
         *@param  mode -  если false порядковые номера не печатаюто.
         */	
	public static void setShowNumberPromt(boolean mode){ showNumberPromt=mode;} 
	
        /**
         * Метод возвращающий значение признака показа порядкового номера вопроса. 
         * если false порядковые номера не печатаются
         *@return boolean
         */	
	public static boolean getShowNumberPromt(){ return showNumberPromt;} 
	
    /**
     * Метод возвращающий значение признака показа правильных ответов на вопрос. 
     * если false правильные ответы не показываются
     *@return boolean
     */	
	public static boolean getShowAnsverts(){ return showAnsverts;} 
	
    /**
     * Метод возвращающий значение признака закрытие программы.
     *@return boolean
     */	
	public static boolean getClose(){ return close;} 
	
	private static boolean showNumberPromt=true;
	private static boolean showAnsverts=true;
	private static boolean close=false;


}
