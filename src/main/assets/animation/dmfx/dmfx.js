// Shared by the dmfx pages: reads the query, asks the server through the app's bridge (objCT), and links each item to android://.
function param(name) {
	var m = new RegExp('[?&]' + name + '=([^&]*)').exec(location.search);
	return m ? decodeURIComponent(m[1]) : null;
}
function load(path, render) {
	var xhr = new XMLHttpRequest();
	xhr.open('GET', window.objCT.getServerUrl() + path, true);
	xhr.onload = function () {
		var list = xhr.status == 200 ? JSON.parse(xhr.responseText) : null;
		var html = '';
		for (var i = 0; list && i < list.length; i++) {
			html += render(list[i]);
		}
		document.getElementById('list').innerHTML = html;
		window.objCT.onLoadSuccess(list == null ? 'error' : list.length ? 'sucess' : 'empty');
	};
	xhr.onerror = function () { window.objCT.onLoadSuccess('error'); };
	xhr.send();
}
function link(href, text) {
	return '<li><a href="' + href + '">' + text + '</a></li>';
}
function bookLink(b) {
	return link('android://bookdetail?bookId=' + b.bookId + '&outBookId=' + b.outBookId, b.bookName);
}
