/*
 * Represents one geo-information object: the attributes, relations and documents held by
 * TangoObject, plus geometry arrays (vertices, edges, hatches, symbols, texts) and a bit-flag
 * field naming the geometry kinds in use. The full constructor hands the common data to the
 * superclass and then stores each array reference as given, without copying. toString renders all
 * of it as a sectioned multi-line text dump.
 */
package inet.eservice.impexp;

import gim.graph.PointExt2D;

import inet.common.impexp.giv.Edge;
import inet.common.impexp.giv.Hatch;
import inet.common.impexp.giv.Symbol;
import inet.common.impexp.giv.Text;
import inet.common.util.CommonException;

import java.io.Serializable;

/**
 * General Geoinformation object representation 
 */
public class GeoInfoObject extends TangoObject implements Serializable{

	private static final long serialVersionUID = 8839844046459954481L;

	/** Описание возможных видов геометрии обекта */
	public class GeometryUsage {
		/**
		 * NONE is zero, so it cannot be tested with a bit mask, and toString compares the whole
		 * field to 0 instead. EDGE and HATCH are separate bits that combine with OR, so 3 means
		 * both.
		 */
		public static final byte NONE = 0;
		public static final byte EDGE = 1;
		public static final byte HATCH = 2;
	}

		
	//---------------------------------------------------------------------------------------------
	// Данные по геометрии
	//---------------------------------------------------------------------------------------------

	/** Набор вершин (типа gim) для геометрии edges and hatches */
	public PointExt2D[] vertices;

	/** Массив ребер объекта */
	public Edge[]	edges;
	/** Массив заливок объекта */
	public Hatch[]	hatches;
	/** Массив символов объекта */
	public Symbol[]	symbols;
	/** Массив текстовых строк объекта */
	public Text[]	textes;

	/** Флаги используемой геометрии (комбинация значений GeometryUsage) */
	public int	 geometryUsage;   

	/** default constructor */
	public GeoInfoObject(){
		
	}
	
	/** 
	 * full constructor; also sets the external id when one is given
	 * @throws CommonException 
	 */
	public GeoInfoObject(boolean removed, String extId, String codeName, byte geometryUsage, AttrData[] attrs, RelData[] relas, Document[] documents, 
			PointExt2D[] vertices, Edge[] edges, Hatch[] hatches, Symbol[] symbols, Text[] textes) throws CommonException{
		super(removed, extId, codeName, null, attrs, null, relas, documents);
		// The external id is set only for a non-null, non-empty extId; otherwise the object keeps
		// whatever the superclass constructor left.
		if (extId!= null && !extId.equals("")) setExternalId(extId, false);
		this.vertices = vertices;
		this.edges = edges;
		this.hatches = hatches;
		this.symbols = symbols;
		this.textes = textes;
		// The byte flags widen to the int field unchanged, so 1 stays EDGE, 2 stays HATCH and 3
		// stays both.
		this.geometryUsage = geometryUsage;
	}

	public String toString() {
		String result = "";
		result += "\n---|Object|--------------------------------------------------------------";		
		// The removed flag picks the DELETE or INSERT marker. The geometry label is built from the
		// flags: 0 gives "<NONE >", 1 gives "<&EDGE>" and 3 gives "<&EDGE&HATCH>".
		result += "\n  Code="+this.codeName+" ExtID="+this.getExternalId()+(this.removed?" <DELETE>":" <INSERT>") +
				" Geometry="+"<"+((this.geometryUsage==0)?"NONE ":"")+
								((this.geometryUsage&GeometryUsage.EDGE)!=0?"&EDGE":"")+
								((this.geometryUsage&GeometryUsage.HATCH)!=0?"&HATCH":"")+">";
		// The inherited attribute, relation and document lists are read with no null check, so all
		// three must exist before toString is called. Every listed item is numbered from 1.
		result += "\n---|Attributes("+this.attrDataList.size()+")|--------------------------------------------------------";		
		for (int idx=0; idx<this.attrDataList.size(); idx++){
			AttrData attr = this.attrDataList.get(idx);
			result += "\nidx("+(idx+1)+") name="+attr.getAttributeName()+" value="+attr.getValue();
		}			
		result += "\n---|Relations("+this.relDataList.size()+")|--------------------------------------------------------";		
		for (int idx=0; idx<this.relDataList.size(); idx++){
			RelData rel = this.relDataList.get(idx);
			result += "\nidx("+(idx+1)+") name="+rel.relationName + " targetID=" + rel.targetObjectExtId;
		}			
		result += "\n---|Documents("+this.documentsList.size()+")|--------------------------------------------------------";		
		for (int idx=0; idx<this.documentsList.size(); idx++){
			Document document = this.documentsList.get(idx);
			result += "\nidx("+(idx+1)+") name="+document.name+" desc="+document.desc + " file=" +document.file + " type="+document.type+" alias="+document.alias;
		}			
		
		// Vertices are only counted here, never listed one by one.
		if(this.vertices != null){
			result += "\n---|Vertices("+this.vertices.length+")|--------------------------------------------------------";		
		}
		else{
			// A null array prints a "~~~" line, while an empty array prints the "---" header with
			// count 0, so the dump tells null and empty apart.
			result += "\n~~~|Vertices(0)|~~~";
		}

		if(this.edges != null){
			result += "\n---|Edges("+this.edges.length+")|---------------------------------------------------------------";		
			for(int idx=0; idx<this.edges.length; idx++){
				// Each element's toString is called directly, so a null entry in any of these
				// arrays throws NullPointerException.
				result += "\nidx("+(idx+1)+") "+this.edges[idx].toString();
			}
		}
		else{
			result += "\n~~~|Edges(0)|~~~";
		}
		
		if(this.hatches != null){
			result += "\n---|Hatches("+this.hatches.length+")|-------------------------------------------------------------";		
			for(int idx=0; idx<this.hatches.length; idx++){
				result += "\nidx("+(idx+1)+") "+this.hatches[idx].toString();
			}
		}
		else{
			result += "\n~~~|Hatches(0)|~~~";
		}
		
		if(this.symbols != null){
			result += "\n---|Symbols("+this.symbols.length+")|-------------------------------------------------------------";		
			for(int idx=0; idx<this.symbols.length; idx++){
				result += "\nidx("+(idx+1)+") "+this.symbols[idx].toString();
			}
		}
		else{
			result += "\n~~~|Symbols(0)|~~~";
		}
		
		if(this.textes != null){
			result += "\n---|Textes("+this.textes.length+")|--------------------------------------------------------------";		
			for(int idx=0; idx<this.textes.length; idx++){
				result += "\nidx("+(idx+1)+") "+this.textes[idx].toString();
			}
		}
		else{
			result += "\n~~~|Textes(0)|~~~";
		}
		return result;
	}	
}
