package syvimex.util;

import java.util.LinkedList;

/**
 * Класс реализация  двух направленого связанного списка
 */
public class LinkedListActive{
      LinkedList linkedList;
      /**
       * Cursor into linkedList; -1 means there is no current element.
       */
      private int index;
      /**
       * Констуктор
       */
      public LinkedListActive() {
          linkedList=new LinkedList();
	  index=-1;
      }
      /**
       * Констуктор
       * @param linkedListActive коспируемый объект 
       */
      public LinkedListActive(LinkedListActive linkedListActive){
	  // The copy shares the same LinkedList and keeps only its own cursor, so adds and removals
	  // through either object show in both.
	  linkedList=linkedListActive.linkedList;
	  index=linkedListActive.getIndex();
      }

      public int getSize(){ return linkedList.size();}
      /**
       * Метод добавления объекта после текущего
       * @param o добовляемый объект. 
       */
      protected void add(Object o){ 
	  // Inserts after the cursor and moves onto the new item. On an empty list the index goes from
	  // -1 to 0.
	  linkedList.add(index+1,o); 
	  index++;
      }
      /**
       * Метод вставки объекта перед текущим
       * @param o добовляемый объект. 
       */
      protected void incert(Object o){ 
	  // The current item shifts right, so the unchanged index now points at the inserted object.
	  if(index!=-1) linkedList.add(index,o);
	  else add(o);
      }

      /**
       * Метод удаления 
       */
      public void remove(){ 
	  int i=getIndex(); 
	  int r=getSize();
	  linkedList.remove(i);
	  // The cursor keeps its position, so the following item becomes current. Removing the last
	  // item steps back one, and emptying the list resets the cursor to -1.
	  if(r==1) index=-1;
	  else  
	  if(r==i+1) 
	      index--;
      }
      
     /**
      * Метод перемещения по списку в лево
      * Иcпользуеться при перемешение вопроса или раздела 
      */
      public void moveUp(){
	  Object ob=linkedList.get(index);
	  linkedList.remove(index);
	  // The cursor follows the moved item. It must not be at the first position here, nor at the
	  // last in moveDoun.
	  linkedList.add(index-1,ob);
	  index--;	
      }
	  /**
	   * Метод перемещения по списку в право
	   * Иcпользуеться при перемешение вопроса или раздела
	   */
      public void moveDoun(){
	  Object ob=linkedList.get(index);
	  linkedList.remove(index);
	  linkedList.add(index+1,ob);
	  index++;
      }
      public int getIndex(){ return index; }
      
      public void setIndex(int ind){ 
	  if(ind<getSize()) index=ind; 
      }
      protected Object getObject(int index){ 
	  return linkedList.get(index); 
      }
      protected Object getObject(){ 
	  return linkedList.get(index); 
      }
      
      public void next(){
	  // next, pred, first and last do nothing at the matching end or when the cursor is -1.
	  if((index+1!=getSize())&(index!=-1)) index++; 
      }
      
      public void pred(){
	  if((index!=0)&(index!=-1)) index--; 
      }
      
      public void first(){
	  if((index!=0)&(index!=-1))  index=0;
      }

      public void last(){
	  if((index+1!=getSize())&(index!=-1)) index=getSize()-1; 
      }

}
